#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml and values/ids.xml from the code's uses of R.layout and R.id: a layout per
R.layout name, holding a view for each R.id that the code of its class looks up or binds, typed from the casts,
ViewBindings and field types. A layout that holds the HAND mark below is written by hand and left as it is.
Run it after adding a screen: python3 build/layouts.py"""
import os, re, sys, collections
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            files[os.path.join(d, f)] = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()

ANDROID_WIDGET = set('''TextView ImageView Button EditText ListView LinearLayout RelativeLayout FrameLayout ScrollView
HorizontalScrollView ProgressBar SeekBar CheckBox RadioButton RadioGroup GridView ExpandableListView ImageButton Spinner
TableLayout TableRow CheckedTextView ToggleButton Switch RatingBar ViewFlipper ViewSwitcher VideoView GridLayout
AutoCompleteTextView ViewAnimator TextSwitcher ImageSwitcher Chronometer CompoundButton AbsListView DatePicker
NumberPicker Toolbar TabHost TabWidget'''.split())
KNOWN = {
    'View': 'View', 'ViewGroup': 'FrameLayout', 'WebView': 'android.webkit.WebView', 'SurfaceView': 'SurfaceView',
    'TextureView': 'TextureView', 'ViewStub': 'View',
    'RecyclerView': 'android.support.v7.widget.RecyclerView', 'ViewPager': 'android.support.v4.view.ViewPager',
    'TabLayout': 'android.support.design.widget.TabLayout', 'SwipeRefreshLayout': 'android.support.v4.widget.SwipeRefreshLayout',
    'NestedScrollView': 'android.support.v4.widget.NestedScrollView', 'CardView': 'android.support.v7.widget.CardView',
    'AppBarLayout': 'android.support.design.widget.AppBarLayout', 'CoordinatorLayout': 'android.support.design.widget.CoordinatorLayout',
    'CollapsingToolbarLayout': 'android.support.design.widget.CollapsingToolbarLayout', 'DrawerLayout': 'android.support.v4.widget.DrawerLayout',
    'ConstraintLayout': 'android.support.constraint.ConstraintLayout', 'CircleImageView': 'de.hdodenhof.circleimageview.CircleImageView',
    'NumberProgressBar': 'com.daimajia.numberprogressbar.NumberProgressBar', 'FloatingActionButton': 'android.support.design.widget.FloatingActionButton',
    'TextInputLayout': 'android.support.design.widget.TextInputLayout', 'BottomNavigationView': 'android.support.design.widget.BottomNavigationView',
}
for w in ANDROID_WIDGET:
    KNOWN.setdefault(w, w)

def imports(text):
    m = {}
    for im in re.findall(r'^import\s+([\w.]+)\s*;', text, re.M):
        m[im.rsplit('.', 1)[1]] = im
    pkg = re.search(r'^package\s+([\w.]+);', text, re.M)
    return m, pkg.group(1) if pkg else ''

def resolve(simple, text, path):
    simple = simple.split('<')[0]
    if '.' in simple:
        return simple
    imp, pkg = imports(text)
    if simple in imp:
        fq = imp[simple]
        if fq.startswith('android.widget.') or fq.startswith('android.view.'):
            return KNOWN.get(simple, fq)
        if fq.startswith('android.support.v7.widget.Toolbar'):
            return fq
        return fq
    if simple in KNOWN:
        return KNOWN[simple]
    # same package class
    if os.path.exists(os.path.join(os.path.dirname(path), simple + '.java')):
        return pkg + '.' + simple
    return None

ID = r'R\.id\.(\w+)'
types = collections.defaultdict(collections.Counter)   # id -> Counter(fqtype)

def note(i, t):
    if t:
        types[i][t] += 1

for path, text in files.items():
    for m in re.finditer(r'findRequiredViewAsType\(\s*\w+,\s*' + ID + r',\s*"[^"]*",\s*([\w.]+)\.class', text):
        note(m.group(1), resolve(m.group(2), text, path))
    for m in re.finditer(r'castView\(\s*\w+,\s*' + ID + r',\s*"[^"]*",\s*([\w.]+)\.class', text):
        note(m.group(1), resolve(m.group(2), text, path))
    for m in re.finditer(r'findOptionalViewAsType\(\s*\w+,\s*' + ID + r',\s*"[^"]*",\s*([\w.]+)\.class', text):
        note(m.group(1), resolve(m.group(2), text, path))
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?findViewById\(\s*' + ID, text):
        note(m.group(2), resolve(m.group(1), text, path))
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*(?:\([A-Z][\w.]*\)\s*)?[\w.()]*?(?:getView|findViewById)\(\s*' + ID, text):
        note(m.group(2), resolve(m.group(1), text, path))
    for m in re.finditer(r'\b(\w+)\s*=\s*(?:\w+\.)?(?:findViewById|getView)\(\s*' + ID, text):
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+' + re.escape(m.group(1)) + r'\s*[;=,]', text)
        if d:
            note(m.group(2), resolve(d.group(1), text, path))
    for m in re.finditer(r'@BindView\(\s*' + ID + r'\s*\)\s*(?:public |protected |private )?([A-Z][\w.]*)', text):
        note(m.group(1), resolve(m.group(2), text, path))
    for m in re.finditer(r'\.(setText|setTextColor|addOnClickListener)\(\s*' + ID, text):
        if m.group(1).startswith('setText'):
            note(m.group(2), 'TextView')
    for m in re.finditer(r'\.(setImageResource|setImageBitmap|setImageDrawable|setImageUrl)\(\s*' + ID, text):
        note(m.group(2), 'ImageView')
    for m in re.finditer(r'\.(?:replace|add)\(\s*' + ID + r'\s*,', text):   # a fragment's container
        note(m.group(1), 'FrameLayout')
    for m in re.finditer(r'\.(setChecked)\(\s*' + ID, text):
        note(m.group(2), 'CheckBox')
    for m in re.finditer(r'\.(setProgress|setMax)\(\s*' + ID, text):
        note(m.group(2), 'ProgressBar')

def best(i):
    if i == 'toolbar':
        return 'android.support.v7.widget.Toolbar'
    c = types.get(i)
    if not c:
        return 'TextView'
    cands = list(c)
    # prefer the most specific: drop View / generic when something else seen
    spec = [t for t in cands if t not in ('View', 'FrameLayout')]
    if not spec:
        return cands[0] if 'FrameLayout' in cands else 'View'
    # TextView vs Button/EditText/CheckBox...: take the subclass
    sub_of_tv = [t for t in spec if t in ('Button', 'EditText', 'CheckBox', 'RadioButton', 'CheckedTextView', 'AutoCompleteTextView', 'Chronometer', 'ToggleButton', 'Switch')]
    if sub_of_tv and 'TextView' in spec:
        return sub_of_tv[0]
    if 'ImageView' in spec and 'de.hdodenhof.circleimageview.CircleImageView' in spec:
        return 'de.hdodenhof.circleimageview.CircleImageView'
    if 'ImageView' in spec and 'ImageButton' in spec:
        return 'ImageButton'
    # project custom view beats framework
    custom = [t for t in spec if '.' in t and not t.startswith('android.')]
    if custom:
        return c.most_common() and sorted(custom, key=lambda t: -c[t])[0]
    return sorted(spec, key=lambda t: -c[t])[0]

# --- layout <-> ids
def base_name(path):
    n = os.path.basename(path)[:-5]
    n = re.sub(r'_ViewBinding$', '', n)
    n = re.sub(r'(Closure|Lambda)\d*$', '', n)
    n = n.split('$')[0]
    return os.path.join(os.path.dirname(path), n)

groups = collections.defaultdict(list)
for path in files:
    groups[base_name(path)].append(path)

layout_ids = collections.defaultdict(list)   # layout -> ids (ordered)
all_layouts = set()
all_ids = set()
def add(layout, i):
    if i not in layout_ids[layout]:
        layout_ids[layout].append(i)

constructed = {}   # class -> the layout it is made with elsewhere (new Adapter(R.layout.x, ...))
for p, t in files.items():
    for m in re.finditer(r'new\s+(\w+)\s*(?:<[^>]*>)?\s*\(\s*R\.layout\.(\w+)', t):
        constructed.setdefault(m.group(1), m.group(2))
orphans = {}
for g, paths in groups.items():
    events = []  # (kind, name, is_binding)
    main = None
    for p in sorted(paths, key=lambda p: ('_ViewBinding' in p, p)):
        t = files[p]
        binding = '_ViewBinding' in p
        for m in re.finditer(r'(?<![\w.])R\.(layout|id)\.(\w+)', t):
            events.append((m.group(1), m.group(2), binding, t[max(0, m.start() - 80):m.start()]))
    layouts = [e[1] for e in events if e[0] == 'layout']
    all_layouts.update(layouts)
    for e in events:
        if e[0] == 'layout' and main is None and re.search(r'(setContentView\(|inflate\(|getLayoutId|return\s*$)', e[3].split('\n')[-1] + e[3][-30:]):
            main = e[1]
    if main is None and os.path.basename(g) in constructed:
        main = constructed[os.path.basename(g)]   # an adapter made elsewhere with its item layout
    if main is None and layouts:
        main = layouts[0]
    cur = None
    ids_here = []
    if main and any('initToolbar(' in files[p] for p in paths):
        add(main, 'toolbar')
    for kind, name, binding, ctx in events:
        if kind == 'layout':
            cur = name
            continue
        all_ids.add(name)
        if binding or '@BindView' in ctx or '@OnClick' in ctx:
            tgt = main
        else:
            tgt = cur or main
        if tgt:
            add(tgt, name)
        else:
            ids_here.append(name)
    if ids_here:
        orphans[g] = ids_here
# orphan ids: a class constructed with a layout elsewhere (new Adapter(R.layout.x, ...))
for g, ids in orphans.items():
    cls = os.path.basename(g)
    found = None
    for p, t in files.items():
        m = re.search(r'new\s+' + re.escape(cls) + r'\s*(?:<[^>]*>)?\s*\(([^;]*?)R\.layout\.(\w+)', t)
        if m:
            found = m.group(2); break
    if found:
        for i in ids:
            add(found, i)
        all_layouts.add(found)

# --- write
os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
HAND = '<!-- written by hand: build/layouts.py leaves it -->'
for lay in sorted(all_layouts):
    path = os.path.join(RES, 'layout', lay + '.xml')
    if os.path.exists(path) and HAND in open(path, encoding='utf-8').read():
        continue
    ids = layout_ids.get(lay, [])
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="wrap_content"',
             '    android:orientation="vertical">']
    # a layout's one RadioGroup holds its RadioButtons, so that they check one another
    group = [i for i in ids if best(i) == 'RadioGroup']
    buttons = [i for i in ids if best(i) == 'RadioButton'] if len(group) == 1 else []
    for i in ids:
        if i in buttons:
            continue
        t = best(i)
        h = 'wrap_content'
        if t.endswith('ViewPager') or t.endswith('WebView') or t.endswith('SurfaceView') or t.endswith('VideoView'):
            h = '400dp'
        if t == 'View':
            h = '20dp'
        view = '    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s"' % (t, i, h)
        if i in group and buttons:
            lines.append(view + '>')
            lines += ['        <RadioButton android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % b for b in buttons]
            lines.append('    </RadioGroup>')
        else:
            lines.append(view + ' />')
    lines.append('</LinearLayout>')
    open(path, 'w').write('\n'.join(lines) + '\n')

# ids.xml: every id the code names
with open(os.path.join(RES, 'values', 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(all_ids):
        f.write('    <item name="%s" type="id" />\n' % i)
    f.write('</resources>\n')
print('layouts', len(all_layouts), 'ids', len(all_ids))
