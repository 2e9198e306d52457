#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml and values/ids.xml from the code's uses of R.layout and R.id: a layout per
R.layout name, holding a view for each R.id that the code of its class looks up or binds, typed from the casts,
ViewBindings and field types, one below the other. A layout that holds the HAND mark below is written by hand and left as it is.
Run it after adding a screen: python3 build/layouts.py"""
import os, re, sys, collections, functools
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
gtypes = collections.defaultdict(lambda: collections.defaultdict(collections.Counter))   # class -> id -> Counter
cur_group = None

def note(i, t):
    if t:
        types[i][t] += 1
        gtypes[cur_group][i][t] += 1

def base_name(path):
    n = os.path.basename(path)[:-5]
    n = re.sub(r'_ViewBinding$', '', n)
    n = re.sub(r'(Closure|Lambda)\d*$', '', n)
    n = n.split('$')[0]
    return os.path.join(os.path.dirname(path), n)

for path, text in files.items():
    cur_group = base_name(path)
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
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+(?:\w+\s*,\s*)*' + re.escape(m.group(1)) + r'\s*[;=,]', text)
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

def best(i, c=None):
    if i == 'toolbar':
        return 'android.support.v7.widget.Toolbar'
    c = c or types.get(i)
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

groups = collections.defaultdict(list)
for path in files:
    groups[base_name(path)].append(path)

layout_ids = collections.defaultdict(list)   # layout -> ids (ordered)
all_layouts = set()
all_ids = set()
layout_src = collections.defaultdict(set)   # (layout, id) -> the classes that put the id there
def add(layout, i, g=None):
    if i not in layout_ids[layout]:
        layout_ids[layout].append(i)
    layout_src[(layout, i)].add(g or grp)

def handed_on(text, pos):
    """Whether the R.layout at pos is an argument of `new X(...)` (not an anonymous class): the layout of another
    class (an adapter's items), so the ids that follow are not in it."""
    m = None
    for m in re.finditer(r'new\s+[\w.]+\s*(?:<[^;{}()]*>)?\s*\(', text[max(0, pos - 300):pos]):
        pass
    if m is None:
        return False
    i, depth = max(0, pos - 300) + m.end() - 1, 0
    while i < len(text):
        depth += {'(': 1, ')': -1}.get(text[i], 0)
        if i == pos and depth != 1:
            return False
        if depth == 0:
            break
        i += 1
    if i < pos:
        return False
    rest = text[i + 1:].lstrip()
    return not rest.startswith('{')

orphans = {}
for g, paths in groups.items():
    grp = g
    events = []  # (kind, name, is_binding)
    main = None
    for p in sorted(paths, key=lambda p: ('_ViewBinding' in p, p)):
        t = files[p]
        binding = '_ViewBinding' in p
        for m in re.finditer(r'(?<![\w.])R\.(layout|id)\.(\w+)', t):
            events.append((m.group(1), m.group(2), binding, t[max(0, m.start() - 80):m.start()], t, m.start()))
    layouts = [e[1] for e in events if e[0] == 'layout']
    all_layouts.update(layouts)
    for e in events:
        if e[0] == 'layout' and main is None and re.search(r'(setContentView\(|inflate\(|getLayoutId|return\s*$)', e[3].split('\n')[-1] + e[3][-30:]):
            main = e[1]
    if main is None and layouts:
        main = layouts[0]
    # a class that others construct with its layout first (new SomeAdapter(R.layout.x, ...)) shows that layout
    made = [re.search(r'new\s+' + re.escape(os.path.basename(g)) + r'\s*(?:<[^>]*>)?\s*\(\s*R\.layout\.(\w+)', t) for t in files.values()]
    made = [m.group(1) for m in made if m]
    if made and layouts:
        main = made[0]
    cur = None
    ids_here = []
    if main and any('initToolbar(' in files[p] for p in paths):
        add(main, 'toolbar')
    # a multi-type adapter: ids under `case TYPE:` go to that type's layout, the others to every type's layout
    item_types = {}
    for p in paths:
        for m in re.finditer(r'addItemType\(\s*([\w.]+)\s*,\s*R\.layout\.(\w+)', files[p]):
            item_types[m.group(1).split('.')[-1]] = m.group(2)
    for kind, name, binding, ctx, text, pos in events:
        if kind == 'layout':
            if not handed_on(text, pos):
                cur = name
            continue
        if item_types and not binding and '@BindView' not in ctx and '@OnClick' not in ctx:
            all_ids.add(name)
            c = list(re.finditer(r'\bcase\s+(?:\w+\.)*(\w+)\s*:', text[:pos]))
            if c and c[-1].group(1) in item_types and 'break;' not in text[c[-1].end():pos]:
                add(item_types[c[-1].group(1)], name)
            else:
                for lay in item_types.values():
                    add(lay, name)
            continue
        all_ids.add(name)
        before = text[:pos]
        # view.findViewById(R.id.x) where view = ...inflate(R.layout.y): that layout
        var = re.search(r'(\w+)\.findViewById\(\s*$', ctx)
        inflated = var and re.findall(r'\b' + var.group(1) + r'\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?[\w.()\s]*?\.inflate\(\s*R\.layout\.(\w+)', before)
        if binding or re.search(r'@(?:BindView|OnClick|OnLongClick|OnItemClick)\(\s*\{?[^(){}]*$', before[-600:]):
            tgt = main
        elif re.search(r'(\bcase\s+|getId\(\)\s*[=!]=\s*)$', ctx):
            tgt = main   # compared with a clicked view's id: a view of the screen's own layout
        elif inflated:
            tgt = inflated[-1]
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
    found = []
    for p, t in files.items():
        m = re.search(r'new\s+' + re.escape(cls) + r'\s*(?:<[^>]*>)?\s*\(([^;]*?)R\.layout\.(\w+)([^;]*)', t)
        if m:
            found = [m.group(2)] + re.findall(r'R\.layout\.(\w+)', m.group(3)); break
        # a holder made in a creator that names its layout in getLayoutId() (ConvenientBanner's CBViewHolderCreator)
        m = re.search(r'new\s+' + re.escape(cls) + r'\s*\([^;]*;[^{}]*\}[^{}]*getLayoutId\(\)\s*\{\s*return\s+R\.layout\.(\w+)', t)
        if m:
            found = [m.group(1)]; break
    for lay in found:
        for i in ids:
            add(lay, i, g)
        all_layouts.add(lay)

# --- write
os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
# what the code cannot say (a view's text, its first visibility): a style named as the view's id, in a values file
styles, described = set(), set()   # described: the styles that give a view its content description
for f in os.listdir(os.path.join(RES, 'values')):
    if f.endswith('.xml'):
        text = open(os.path.join(RES, 'values', f), encoding='utf-8').read()
        styles.update(re.findall(r'<style\s+name="(\w+)"', text))
        described.update(re.findall(r'<style\s+name="(\w+)">\s*<item name="android:contentDescription"', text))
HAND = '<!-- written by hand: build/layouts.py leaves it -->'

def fixed(lay, i):
    # a RecyclerView told setHasFixedSize(true) does not grow with its items: give it room as a pager has
    for g in layout_src[(lay, i)]:
        for p in groups.get(g, []):
            for name in re.findall(r'(\w+)\.setHasFixedSize\(true\)', files[p]):
                if re.search(r'@BindView\(\s*R\.id\.' + i + r'\s*\)\s*(?:\w+\s+)*' + name + r'\s*;', files[p]):
                    return True
    return False

def root(lay):
    # code that casts the inflated layout to a kind of layout needs its root to be one
    for t in files.values():
        m = re.search(r'\((RelativeLayout|FrameLayout|LinearLayout)\)\s*[\w.]*inflate\(\s*(?:[\w.]+(?:\(\))?\s*,\s*)?R\.layout\.' + lay + r'\b', t)
        if m:
            return m.group(1)
    # code that casts a view's layout params to RelativeLayout's needs the view in a RelativeLayout
    srcs = set().union(*[layout_src[(lay, i)] for i in layout_ids.get(lay, [])])
    casts = any(re.search(r'\(RelativeLayout\.LayoutParams\)\s*[\w.()]*getLayoutParams\(', files[p]) for g in srcs for p in groups.get(g, []))
    return 'RelativeLayout' if casts else 'LinearLayout'

# the views that the code clicks, those that it gives a picture or a background, and those that it shows
clicked, pictured, shown = set(), set(), set()
for t in files.values():
    for m in re.finditer(r'@OnClick\(\s*\{?([^)]*)\)', t):
        clicked.update(re.findall(ID, m.group(1)))
    clicked.update(re.findall(ID + r'\)\.setOnClickListener', t))
    pictured.update(re.findall(r'setImage\w*\(\s*' + ID, t))
    for m in re.finditer(r'(?:@BindView\(\s*' + ID + r'\s*\)\s*(?:\w+\s+)*?[\w.<>]+\s+(\w+)\s*;)|(?:(\w+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()]*(?:findViewById|getView)\(\s*' + ID + ')', t):
        i, name = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
        if re.search(r'\b' + name + r'\.setOnClickListener', t):
            clicked.add(i)
        if re.search(r'\b' + name + r'\.(?:setImage|setBackground)|into\(\s*' + name + r'\s*\)|\.load\w*\([^;]*\b' + name + r'\s*\)', t):
            pictured.add(i)
        if re.search(r'\b' + name + r'\.setVisibility\(\s*View\.VISIBLE', t):
            shown.add(i)
# a button that shows by its image, which no file has: a plain shape, at a finger's size, that says its word
WORDS = [('back', '返回'), ('return', '返回'), ('close', '关闭'), ('cancel', '取消'), ('share', '分享'), ('menu', '菜单'), ('scan', '扫一扫'),
         ('rebroadcast', '重播'), ('emoticon', '表情'), ('hide', '收起'), ('take_photo', '拍照'), ('delete', '删除'), ('iv_default', '添加图片'),
         ('right', '正确'), ('wrong', '错误'), ('sure', '确定'), ('commit', '提交'), ('download', '下载'), ('note', '笔记'), ('single_buy', '单独购买')]

def plain_button(lay, i):
    if own_type(lay, i) not in ('ImageView', 'ImageButton') or i in pictured:
        return ''
    if i not in clicked:   # a mark that the code shows (bought, unread, downloaded): a small plain shape
        return ' android:src="@drawable/text_box_blue"' if i in shown else ''
    word = next((w for k, w in WORDS if k in i.lower()), None)
    return ' android:src="@drawable/text_box_blue"' + (' android:contentDescription="%s"' % word if word and i not in described else '')

@functools.lru_cache(maxsize=None)   # asked for a view's height, its shape and its tag
def own_type(lay, i):
    own = collections.Counter()
    for g in layout_src[(lay, i)]:
        own.update(gtypes[g].get(i, {}))
    t = best(i, own)
    return 'TextView' if t == 'View' and i in clicked and i in styles else t   # a clicked View with a word shows it

def height(lay, i):
    t = own_type(lay, i)
    if t.endswith('ViewPager') or fixed(lay, i) or t.endswith('WebView') or t.endswith('SurfaceView') or t.endswith('VideoView'):
        return '400dp'
    return '20dp' if t == 'View' else 'wrap_content'

for lay in sorted(all_layouts):
    path = os.path.join(RES, 'layout', lay + '.xml')
    if os.path.exists(path) and HAND in open(path, encoding='utf-8').read():
        continue
    ids = layout_ids.get(lay, [])
    kind = root(lay)
    # an item's rl_root, which the code colours behind the item, is the item's root: it holds the rest
    top = 'rl_root' if 'rl_root' in ids and own_type(lay, 'rl_root') == 'RelativeLayout' else None
    if top:
        kind, ids = 'RelativeLayout', [i for i in ids if i != top]
    # a pager, page or video takes the room that the other views leave (their own first), and no more
    big = [i for i in ids if height(lay, i) == '400dp'] if kind == 'LinearLayout' else []
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % kind + (' android:id="@+id/%s"' % top if top else ''),
             '    android:layout_width="match_parent"', '    android:layout_height="%s"' % ('match_parent' if big else 'wrap_content'),
             '    android:orientation="vertical">']
    # a layout's one RadioGroup holds its RadioButtons, so that they check one another
    group = [i for i in ids if best(i) == 'RadioGroup']
    buttons = [i for i in ids if best(i) == 'RadioButton'] if len(group) == 1 else []
    prev = None
    for i in ids:
        if i in buttons:
            continue
        h = height(lay, i)
        place = ''
        if i in big:
            h, place = '0dp', ' android:layout_weight="1"'
        if kind == 'RelativeLayout' and prev:   # in a RelativeLayout each view goes below the one before, as in a column
            place += ' android:layout_below="@id/%s"' % prev
        prev = i
        w, button = 'match_parent', plain_button(lay, i)
        if button:
            w = h = '48dp' if i in clicked else '16dp'
            place += button
        view = '    <%s android:id="@+id/%s"%s android:layout_width="%s" android:layout_height="%s"%s' % (own_type(lay, i), i, ' style="@style/%s"' % i if i in styles else '', w, h, place)
        if i in clicked and i in styles and own_type(lay, i) in ('LinearLayout', 'RelativeLayout', 'FrameLayout'):
            # a clicked layout that holds nothing: its word, at a finger's height, in a TextView that hands the touch to it
            lines += [view + '>', '        <TextView style="@style/%s" android:layout_width="wrap_content" android:layout_height="wrap_content" android:minHeight="48dp" android:gravity="center_vertical" />' % i,
                      '    </%s>' % own_type(lay, i)]
        elif i in group and buttons:
            lines.append(view + '>')
            lines += ['        <RadioButton android:id="@+id/%s"%s android:layout_width="match_parent" android:layout_height="wrap_content" />'
                      % (b, ' style="@style/%s"' % b if b in styles else '') for b in buttons]
            lines.append('    </RadioGroup>')
        else:
            lines.append(view + ' />')
    lines.append('</%s>' % kind)
    open(path, 'w').write('\n'.join(lines) + '\n')

# ids.xml: every id the code names
with open(os.path.join(RES, 'values', 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(all_ids):
        f.write('    <item name="%s" type="id" />\n' % i)
    f.write('</resources>\n')
print('layouts', len(all_layouts), 'ids', len(all_ids))
