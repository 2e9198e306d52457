#!/usr/bin/env python3
"""Finds which first-commit files compile together (compiles all, drops those with errors, repeats), then writes
the pom's excludes and the manifest's activities and services from what is left. A new file that uses a
first-commit file still left out is left out with it. Run after `mvn clean generate-sources`
when new classes have come in: python3 build/excludes.py"""
import os, re, subprocess, sys
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
sh = lambda c: subprocess.run(c, shell=True, capture_output=True, text=True).stdout
first = set(sh('git ls-tree -r --name-only $(git rev-list --max-parents=0 HEAD | tail -1) src/main/java').split())
files = sh('find src/main/java stubs/libs target/generated-sources/r -name "*.java"').split()
sh('mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=provided')
cp = open('target/cp.txt').read().strip() + ':target/classes'
excluded = set()
while True:
    open('target/javac-files.txt', 'w').write('\n'.join(f for f in files if f not in excluded))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '-d', 'target/javac-check',
                        '-cp', cp, '@target/javac-files.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    if not bad:
        break
    if not bad & first:
        # a new file that uses a first-commit file still left out waits with it (a _ViewBinding of its class, say)
        names = '|'.join(os.path.basename(f)[:-5].replace('$', r'\$') for f in excluded)
        waiting = {f for f in bad if names and re.search(r'\b(' + names + r')\b', open(f, encoding='utf-8').read())}
        if waiting != bad:
            sys.exit('new files do not compile:\n' + '\n'.join(sorted(bad - waiting)))
        bad = waiting
    excluded |= bad
ex = sorted(excluded)
pom = open('pom.xml').read()
mark = '<!-- first-commit files that do not compile yet (this list only shrinks) -->\n'
a, b = pom.index(mark) + len(mark), pom.index('</excludes>')
pom = pom[:a] + ''.join('            <exclude>%s</exclude>\n' % e[len('src/main/java/'):].replace('$', '?') for e in ex) + '          ' + pom[b:]
open('pom.xml', 'w').write(pom)
acts, svcs = [], []
for f in files:
    if f in excluded or f.startswith('target/'):
        continue
    t, name = open(f, encoding='utf-8', errors='replace').read(), os.path.basename(f)[:-5]
    cls = re.search(r'^package ([\w.]+);', t, re.M).group(1) + '.' + name
    if re.search(r'public\s+(final\s+)?class\s+' + name + r'\s+extends\s+\w*Activity\b', t) and name != 'BaseActivity':
        acts.append(cls)
    elif re.search(r'class\s+' + name + r'\s+extends\s+(Service|IntentService)\b', t):
        svcs.append(cls)
# the one-line entries are made here; an entry written by hand (with an intent-filter, a provider...) stays
m = re.sub(r'^        <(activity|service) android:name="[^"]+" />\n', '', open('src/main/AndroidManifest.xml').read(), flags=re.M)
body = ''.join('        <activity android:name="%s" />\n' % c for c in sorted(acts) if '"%s"' % c not in m) + \
       ''.join('        <service android:name="%s" />\n' % c for c in sorted(svcs) if '"%s"' % c not in m)
a = m.index('android:theme="@style/AppTheme">\n') + len('android:theme="@style/AppTheme">\n')
open('src/main/AndroidManifest.xml', 'w').write(m[:a] + body + m[a:])
print(len(ex), 'files excluded;', len(acts), 'activities;', len(svcs), 'services')
