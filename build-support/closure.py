#!/usr/bin/env python3
"""The start closure: the left-out files that the start's roots reach (through imports, same-package
names outside comments, and the custom views of the layouts they use). A development tool, run by
hand from the checkout root; prints one path per line (build-support/allin.sh reads it)."""
import os, re, sys
ROOTS = [
    'src/main/java/ua/com/renritra/core/EvrivelApp.kt',
    'src/main/java/ua/com/renritra/screen/StartActivity.kt',
    'src/main/java/app/navigation/ActivityNavigator.kt',
    'src/main/java/ua/com/renritra/screen/auth/AuthActivity.kt',
    'src/main/java/ua/com/renritra/screen/flow/MainActivity.kt',
    'src/main/java/app/delivery/injection/DeliveryFlowScope.kt',
    'src/main/java/app/di/ToDoorSurchargeUseCaseProvider.kt',
]
src = 'src/main/java'
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            files.append(os.path.join(d, f))
left = set()
for l in open('left-out.txt'):
    p = l.split('#')[0].strip()
    why = l.split('#', 1)[1].strip() if '#' in l else ''
    # a copy that stays out beside the copy the build uses is no member of the closure
    if p and not re.match(r'(copy of|decompiled Java)', why): left.add(p)
decl_re = re.compile(r'^\s*(?:[\w@()".,]+\s+)*?(?:class|interface|object|typealias|enum\s+class|annotation\s+class|@interface|record)\s+`?(\w+)', re.M)
top_re = re.compile(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|const|tailrec)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?`?(\w+)', re.M)
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
ident_re = re.compile(r'\b[A-Za-z_]\w*\b')
fq = {}; bypkg = {}; text = {}; pkgof = {}
for f in files:
    try: t = open(f, encoding='utf-8', errors='replace').read()
    except Exception: continue
    text[f] = t
    m = pkg_re.search(t); p = m.group(1) if m else ''
    pkgof[f] = p
    names = set(decl_re.findall(t)) | set(top_re.findall(t))
    names.add(os.path.splitext(os.path.basename(f))[0])
    for n in names:
        fq.setdefault(p + '.' + n, set()).add(f)
        bypkg.setdefault(p, {}).setdefault(n, set()).add(f)
def deps(f):
    t = text.get(f, ''); out = set()
    for m in imp_re.finditer(t):
        name, star = m.group(1), m.group(2)
        if star:
            for s in bypkg.get(name, {}).values(): out |= s
            continue
        parts = name.split('.')
        for i in range(len(parts), 1, -1):
            k = '.'.join(parts[:i])
            if k in fq: out |= fq[k]; break
    same = bypkg.get(pkgof.get(f, ''), {})
    # names in comments reach nothing
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    t = re.sub(r'(?<![:"])//.*', ' ', t)
    shadow = {m.group(1).split('.')[-1] for m in imp_re.finditer(t) if not m.group(2)}
    for w in set(ident_re.findall(t)) - shadow:
        if w in same: out |= same[w]
    # custom views that the file's layouts name
    for lay in set(re.findall(r'R\.layout\.(\w+)', t)) | set(re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)', t)):
        xml = os.path.join('src/main/res/layout', lay + '.xml')
        if os.path.exists(xml):
            for tag in set(re.findall(r'<([a-z][\w]*(?:\.[\w]+)+)', open(xml, errors='replace').read())):
                out |= fq.get(tag, set())
    out.discard(f)
    return out
seen = set(); stack = [r for r in ROOTS]
while stack:
    f = stack.pop()
    if f in seen: continue
    seen.add(f)
    for d in deps(f):
        if d in left and d not in seen: stack.append(d)
for f in sorted(x for x in seen if x in left): print(f)
