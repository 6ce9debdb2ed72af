"""Adds to src/main/res the resources that the sources name and that stand nowhere yet, in their
plainest working form: ids, strings, plurals, colours, dimensions, arrays, attrs and styleables,
styles, anims, transitions, raw files, placeholder art (one solid PNG each) and layouts holding the
views that the code looks up in them. A string that the code formats gets one placeholder for each
argument its callers pass; a layout's Button that the code gives no text gets a word, and an
ImageButton that the code gives no image a placeholder image. Resources already in src/main/res or
in an AAR are left as they are. A development tool, run by hand when files come into the build:

    python3 build-support/genres.py [source files or folders...]   (default: src/main/java)
"""
import os
import re
import struct
import sys
import zlib
import hashlib
import xml.etree.ElementTree as ET

ROOT = os.path.normpath(os.path.join(os.path.dirname(__file__), '..'))
RES = os.path.join(ROOT, 'src/main/res')
ANDROID = 'http://schemas.android.com/apk/res/android'

# Classes that stand for one R type under another name.
HOLDERS = {'ViewIds': 'id', 'IdResources': 'id', 'HistoryStatisticIds': 'id', 'StringIds': 'string',
           'DrawableIds': 'drawable', 'PinResources': 'drawable', 'LayoutIds': 'layout',
           'DimenIds': 'dimen', 'DimenResources': 'dimen', 'ColorIds': 'color', 'ColorResources': 'color',
           'StyleableIds': 'styleable', 'SoundResourceIds': 'raw', 'AnimResources': 'anim', 'TextResIds': 'string'}
REF = re.compile(r'\bR2?\.(id|string|drawable|layout|color|dimen|raw|styleable|style|anim|transition|plurals|'
                 r'array|attr|xml|font|menu|integer|bool|mipmap|animator|interpolator)\.([A-Za-z0-9_]+)')
HOLDER_REF = re.compile(r'\b(' + '|'.join(HOLDERS) + r')\.([A-Za-z0-9_]+)')
PREFIX_TYPES = [('tv', 'TextView'), ('iv', 'ImageView'), ('ib', 'ImageButton'), ('btn', 'Button'),
                ('bt', 'Button'), ('rv', 'androidx.recyclerview.widget.RecyclerView'), ('ll', 'LinearLayout'),
                ('fl', 'FrameLayout'), ('rl', 'RelativeLayout'), ('et', 'EditText'), ('pb', 'ProgressBar'),
                ('sv', 'ScrollView'), ('cb', 'CheckBox'), ('rb', 'RadioButton'), ('rg', 'RadioGroup'),
                ('sw', 'Switch'), ('wv', 'WebView')]


def sources(args):
    for a in args or [os.path.join(ROOT, 'src/main/java')]:
        if os.path.isfile(a):
            yield a
        for d, _, fs in os.walk(a):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    yield os.path.join(d, f)


def existing():
    """Names already defined, by type, in src/main/res and the unpacked AARs."""
    have = {}
    dirs = [RES] + [os.path.join(ROOT, 'target/aar', a, 'res') for a in
                    (os.listdir(os.path.join(ROOT, 'target/aar')) if os.path.isdir(os.path.join(ROOT, 'target/aar')) else [])]
    for res in dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            base = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if base != 'values':
                    have.setdefault(base, set()).add(f.split('.')[0])
                    if f.endswith('.xml'):
                        for m in re.finditer(r'@\+id/(\w+)', open(path, errors='replace').read()):
                            have.setdefault('id', set()).add(m.group(1))
                    continue
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    t = el.get('type') if el.tag == 'item' else {'string-array': 'array', 'integer-array': 'array',
                                                                  'declare-styleable': 'styleable'}.get(el.tag, el.tag)
                    have.setdefault(t, set()).add(el.get('name'))
                    if el.tag == 'declare-styleable':
                        for a in el.findall('attr'):
                            have.setdefault('attr', set()).add(a.get('name'))
                            have.setdefault('styleable', set()).add(el.get('name') + '_' + a.get('name'))
    return have


def view_type(text, name, imports):
    pats = [r'findViewById<([\w.]+)>\(\s*[\w.]*\b%s\)' % name, r'@BindView\([\w.]*\b%s\)\s*(?:@\w+\s*)*(?:public |protected |private )?([\w.]+)\s' % name,
            r'\(([\w.]+)\)\s*\w*\.?findViewById\([\w.]*\b%s\)' % name, r'findViewById\([\w.]*\b%s\)\s+as\??\s+([\w.]+)' % name,
            r':\s*([\w.]+)\??\s*=\s*[\w.()]*findViewById\([\w.]*\b%s\)' % name, r'<([\w.]+)>\([\w.]*\b%s\)' % name]
    for p in pats:
        m = re.search(p, text)
        if m:
            return qualify(m.group(1), imports)
    for pre, t in PREFIX_TYPES:
        if re.match(pre + '[A-Z0-9]', name):
            return t
    return 'View'


def qualify(t, imports):
    if '.' in t:
        return t
    if t in imports:
        return imports[t]
    if t in ('View', 'ViewStub', 'WebView'):
        return t
    return t if t in WIDGETS else 'View'


SYNTHETIC_PREFIXES = ('tv|iv|ib|btn|bt|rv|ll|fl|rl|cl|et|pb|sv|nsv|cb|rb|rg|sw|wv|tm|tl|tb|ti|til|vp|cv|mv|'
                      'lav|sfl|srl|abl|ctl|fab|tab|lv|sb|dl|nv|bsv|cell|vg|container|layout|view|toolbar|shimmer')
VALUE_TYPES = ('id', 'string', 'plurals', 'color', 'dimen', 'array', 'integer', 'bool', 'styleable', 'attr', 'style')
WIDGETS = set('TextView ImageView ImageButton Button EditText LinearLayout FrameLayout RelativeLayout ProgressBar '
              'ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup Switch SeekBar Space CheckedTextView '
              'GridLayout TableLayout ListView Spinner RatingBar ToggleButton ViewFlipper ViewAnimator ViewSwitcher '
              'TextSwitcher ImageSwitcher AutoCompleteTextView NumberPicker CompoundButton TimePicker DatePicker '
              'CalendarView VideoView'.split())
VIEW_PACKAGES = ('android.', 'androidx.', 'com.google.android.material.', 'com.airbnb.lottie.', 'com.facebook.shimmer.')


def snake(name):
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name).lower()


def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').strip().lower()
    return (s[:1].upper() + s[1:]) if s else name


def color_for(name):
    n = name.lower()
    for k, v in (('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#D32F2F'),
                 ('error', '#D32F2F'), ('green', '#388E3C'), ('success', '#388E3C'), ('blue', '#1976D2'),
                 ('yellow', '#FBC02D'), ('orange', '#F57C00'), ('primary', '#FFC107'), ('accent', '#1976D2'),
                 ('divider', '#E0E0E0'), ('hint', '#9E9E9E'), ('disabled', '#BDBDBD'), ('gray', '#757575'),
                 ('grey', '#757575'), ('shadow', '#33000000'), ('background', '#FFFFFF'), ('bg', '#F5F5F5'),
                 ('text', '#212121'), ('title', '#212121')):
        if k in n:
            return v
    h = hashlib.md5(name.encode()).digest()
    return '#%02X%02X%02X' % (64 + h[0] % 128, 64 + h[1] % 128, 64 + h[2] % 128)


def png(path, color, size):
    r, g, b = int(color[1:3], 16), int(color[3:5], 16), int(color[5:7], 16)
    raw = b''.join(b'\0' + bytes((r, g, b, 255)) * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    with open(path, 'wb') as f:
        f.write(data)


def append_values(fname, entries):
    path = os.path.join(RES, 'values', fname)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    text = text.replace('</resources>', ''.join('    %s\n' % e for e in entries) + '</resources>')
    with open(path, 'w') as f:
        f.write(text)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


FORMAT_CALL = re.compile(r'\b(getString|getStringL|getLocalizedFormattedString|stringResource|getQuantityString|'
                         r'pluralStringResource)\s*\(')
WRAPPED_FORMAT = re.compile(r'\b(?:String|TextUtils)\.format\(\s*(?:Locale[\w.]*\s*,\s*)?')
RES_ARG = re.compile(r'^(?:[\w.]*\.)?(?:R\.(string|plurals)\.(\w+)|(?:StringIds|TextResIds)\.(\w+))$')
KEYWORDS = set('abstract as break case catch class continue default do else enum false final finally for fun goto if '
               'import in int interface is long new null object package private protected public return short static '
               'super switch this throw true try typealias val var void when while'.split())


def call_args(text, start):
    """The top-level arguments of the call whose '(' ends just before start."""
    depth, args, cur, quote = 0, [], '', None
    for c in text[start:start + 2000]:
        if quote:
            quote = None if c == quote else quote
        elif c in '"\'':
            quote = c
        elif c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return [a.strip() for a in args + [cur] if a.strip()]
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(cur)
            cur = ''
            continue
        cur += c
    return []


def arg_type(a):
    return 'd' if re.match(r'^-?\d+L?$', a) or re.search(r'\.(toInt|toLong|roundToInt)\(\)$', a) else 's'


def format_calls(text):
    """(type, name, argument types) of each call that formats a string resource with arguments."""
    found = []
    for m in FORMAT_CALL.finditer(text):
        args = call_args(text, m.end())
        for k, a in enumerate(args[:2]):
            r = RES_ARG.match(a)
            if r:
                typ, name = ('plurals' if r.group(1) == 'plurals' else 'string'), r.group(2) or r.group(3)
                rest = args[k + 2:] if m.group(1) in ('getQuantityString', 'pluralStringResource') else args[k + 1:]
                rest = [x for x in rest if 'omposer' not in x]
                quantity = args[k + 1] if typ == 'plurals' and len(args) > k + 1 else None
                if rest and not (len(rest) == 1 and rest[0].startswith('*')):
                    found.append((typ, name, ['d' if x == quantity else arg_type(x) for x in rest]))
                break
    for m in WRAPPED_FORMAT.finditer(text):
        args = call_args(text, m.end())
        inner = re.search(r'\b(?:R\.string\.|StringIds\.|TextResIds\.)(\w+)\)?$', args[0]) if args else None
        if inner and len(args) > 1:
            found.append(('string', inner.group(1), [arg_type(x) for x in args[1:]]))
    return found


def placeholders(calls):
    """One placeholder for each argument that every caller passes: %N$d where each passes a whole number."""
    n = min(len(c) for c in calls)
    return ' '.join('%%%d$%s' % (k + 1, 'd' if all(c[k] == 'd' for c in calls) else 's') for k in range(n))


def block(lines, k):
    """The line, with the block it opens (apply { ... }) when it ends with one."""
    end, depth = k, 0
    while end < len(lines) and end < k + 12:
        depth += lines[end].count('{') - lines[end].count('}')
        if depth <= 0:
            break
        end += 1
    return '\n'.join(lines[k:end + 1])


def action(view_id):
    """What a button does, as its id says: btCancelOrder -> cancel_order, ibBack -> back."""
    n = re.sub(r'^(?:BTN_|btn_|ib_|button_|(?:bnt|btn|bt|ib|iv|button|v)(?=[A-Z]))', '', view_id)
    n = re.sub(r'_?[Bb]utton$', '', n) or n
    n = 'back' if n.endswith('Back') else n
    n = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', n)).lower()
    return 'common_' + n if n in KEYWORDS else n


def main():
    have = existing()
    refs = {}
    layout_ids = {}
    id_types = {}
    formats = {}
    set_by_code = {}
    for path in sources(sys.argv[1:]):
        text = open(path, errors='replace').read()
        imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import ([\w.]+)', text, re.M))
        found = [(m.group(1), m.group(2)) for m in REF.finditer(text)]
        found += [(HOLDERS[m.group(1)], snake(m.group(2)) if HOLDERS[m.group(1)] not in VALUE_TYPES else m.group(2))
                  for m in HOLDER_REF.finditer(text)]
        syn = re.findall(r'^import kotlinx\.android\.synthetic\.main\.(\w+)(?:\.view)?\.\*', text, re.M)
        layouts = [n for t, n in found if t == 'layout'] + syn
        ids = [n for t, n in found if t == 'id']
        if syn:
            declared = set(re.findall(r'\b(?:val|var|fun|class|object)\s+(?:[\w.<>]+\.)?(\w+)', text))
            for m in re.finditer(r'\b((?:%s)[A-Z]\w*)\b' % SYNTHETIC_PREFIXES, text):
                n = m.group(1)
                if n not in declared and not re.search(r'[\w)]\s*\.\s*$', text[max(0, m.start() - 3):m.start()]):
                    ids.append(n)
        for t, n in found:
            refs.setdefault(t, set()).add(n)
        for n in ids:
            refs.setdefault('id', set()).add(n)
            vt = view_type(text, n, imports)
            if vt != 'View' or n not in id_types:
                id_types[n] = vt
        for typ, n, args in format_calls(text):
            formats.setdefault((typ, n), []).append(args)
        lines = text.split('\n')
        coded = set(n for n in ids for k, line in enumerate(lines) if re.search(r'\b%s\b' % n, line) and
                    re.search(r'\btext\s*=[^=]|setText\(|setImage\w*\(', block(lines, k)))
        for l in layouts:
            refs.setdefault('layout', set()).add(l)
            layout_ids.setdefault(l, set()).update(ids)
            set_by_code.setdefault(l, set()).update(coded)
        if 'R.raw.' in text or 'SoundResourceIds' in text:
            for t, n in found:
                if t == 'raw' and ('Lottie' in text or 'setAnimation' in text):
                    refs.setdefault('lottie', set()).add(n)
    new = lambda t: sorted(n for n in refs.get(t, ()) if n not in have.get(t, set()) and (t in VALUE_TYPES or re.match(r'[a-z0-9_]+$', n)))
    # A new layout's Button that the code gives no text gets a word, an ImageButton with no image a placeholder image.
    given = {}
    for l in new('layout'):
        for v in layout_ids.get(l, ()):
            t = tag(id_types.get(v, 'View'))
            if t in ('Button', 'ImageButton') and v not in set_by_code.get(l, ()):
                kind = 'string' if t == 'Button' else 'drawable'
                given[(l, v)] = (kind, action(v) if kind == 'string' else 'ic_' + action(v))
                refs.setdefault(kind, set()).add(given[(l, v)][1])
    append_values('ids.xml', ['<item type="id" name="%s" />' % n for n in new('id')])
    text_of = lambda t, n, plain: placeholders(formats[(t, n)]) if (t, n) in formats else plain
    append_values('strings.xml', ['<string name="%s">%s</string>' % (n, text_of('string', n, esc(words(n)))) for n in new('string')] +
                  ['<plurals name="%s">\n        <item quantity="one">%s</item>\n        <item quantity="other">%s</item>\n    </plurals>'
                   % ((n,) + (text_of('plurals', n, '%d ' + esc(words(n))),) * 2) for n in new('plurals')])
    append_values('colors.xml', ['<color name="%s">%s</color>' % (n, color_for(n)) for n in new('color')])
    append_values('dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, '14sp' if re.search('text|font|_sp', n.lower()) else '16dp' if 'double' in n.lower() else '8dp') for n in new('dimen')])
    append_values('arrays.xml', ['<string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n    </string-array>' % (n, esc(words(n)), esc(words(n))) for n in new('array')])
    append_values('integers.xml', ['<integer name="%s">1</integer>' % n for n in new('integer')] +
                  ['<bool name="%s">false</bool>' % n for n in new('bool')])
    styleables = {}
    for n in refs.get('styleable', ()):
        s, _, a = n.partition('_')
        styleables.setdefault(s, set())
        if a:
            styleables[s].add(a)
    entries = []
    attrs_have = have.get('attr', set())
    for s in sorted(styleables):
        if s in have.get('styleable', set()) and not [a for a in styleables[s] if s + '_' + a not in have.get('styleable', set())]:
            continue
        items = ''.join('\n        <attr name="%s"%s />' % (a, '' if a in attrs_have else ' format="%s"' % attr_format(a)) for a in sorted(styleables[s]))
        entries.append('<declare-styleable name="%s">%s\n    </declare-styleable>' % (s, items))
        attrs_have |= styleables[s]
    entries += ['<attr name="%s" format="%s" />' % (n, attr_format(n)) for n in new('attr') if n not in attrs_have]
    append_values('attrs.xml', entries)
    append_values('styles.xml', ['<style name="%s" parent="%s" />' % (n, style_parent(n)) for n in new('style')])
    for n in new('anim'):
        write('anim', n, '<alpha xmlns:android="%s"\n    android:duration="200"\n    android:fromAlpha="%s"\n    android:toAlpha="1" />' % (ANDROID, '1' if 'no_change' in n else '0'))
    for n in new('transition'):
        write('transition', n, '<changeBounds xmlns:android="%s" />' % ANDROID)
    for n in new('xml'):
        write('xml', n, '<resources />')
    for n in new('menu'):
        write('menu', n, '<menu xmlns:android="%s" />' % ANDROID)
    for n in new('raw'):
        os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
        if n in refs.get('lottie', ()) or n.startswith('anim'):
            with open(os.path.join(RES, 'raw', n + '.json'), 'w') as f:
                f.write('{"v":"5.5.0","fr":30,"ip":0,"op":30,"w":64,"h":64,"nm":"%s","ddd":0,"assets":[],"layers":[]}\n' % n)
        else:
            with open(os.path.join(RES, 'raw', n + '.wav'), 'wb') as f:
                data = b'\0\0' * 800
                f.write(b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', len(data)) + data)
    for n in new('drawable') + new('mipmap'):
        folder = 'mipmap' if n in refs.get('mipmap', ()) else 'drawable'
        os.makedirs(os.path.join(RES, folder), exist_ok=True)
        big = re.search(r'bg|background|splash|image|img|banner|placeholder', n)
        png(os.path.join(RES, folder, n + '.png'), color_for(n) if big else ('#424242' if n.startswith('ic') else color_for(n)), 48 if big else 24)
    for n in new('layout'):
        views = ''.join('\n    <%s\n        android:id="@+id/%s"%s\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />'
                        % (tag(id_types.get(v, 'View')), v,
                           '\n        android:%s="@%s/%s"' % (('text',) + given[(n, v)] if given[(n, v)][0] == 'string' else ('src',) + given[(n, v)])
                           if (n, v) in given else '') for v in sorted(layout_ids.get(n, ())))
        write('layout', n, '<LinearLayout xmlns:android="%s"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n    android:orientation="vertical">%s\n</LinearLayout>' % (ANDROID, views))


def tag(t):
    if t.startswith('android.widget.'):
        return t[len('android.widget.'):]
    if t in ('android.view.View',):
        return 'View'
    return t


def attr_format(a):
    n = a.lower()
    if re.search(r'visible|enabled|has|is[A-Z]|show|keep|use|override|center|measure', a) or n.startswith(('is', 'has', 'show')):
        return 'boolean'
    if 'color' in n:
        return 'color|reference'
    if re.search('size|padding|margin|height|width|radius', n):
        return 'dimension|reference'
    if re.search('text|title|hint|label', n):
        return 'string|reference'
    return 'reference|integer'


def style_parent(n):
    if 'BottomSheet' in n:
        return 'Theme.Design.Light.BottomSheetDialog'
    if 'Dialog' in n:
        return 'Theme.AppCompat.Light.Dialog'
    if 'TextAppearance' in n:
        return 'TextAppearance.AppCompat'
    return 'Theme.AppCompat.Light.NoActionBar'


def write(folder, name, body):
    os.makedirs(os.path.join(RES, folder), exist_ok=True)
    with open(os.path.join(RES, folder, name + '.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')


if __name__ == '__main__':
    main()
