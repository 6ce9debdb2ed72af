"""Writes what the kotlin-android-extensions plugin gave the code: for each layout, the package
kotlinx.android.synthetic.main.<layout> with a property per view id on Activity, Fragment and
Dialog, and kotlinx.android.synthetic.main.<layout>.view with the same on View."""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
SPECIAL = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub',
           'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView',
           'WebView': 'android.webkit.WebView'}
PLATFORM_VIEWS = ('android.widget.', 'android.view.', 'android.webkit.')
res, out, app, kept, classes = sys.argv[1:6]
layouts = {}
for folder in sorted(os.listdir(res)):
    if not folder.startswith('layout'):
        continue
    for name in sorted(os.listdir(os.path.join(res, folder))):
        if not name.endswith('.xml'):
            continue
        views = layouts.setdefault(name[:-4], {})
        for el in ET.parse(os.path.join(res, folder, name)).iter():
            vid = el.get(ANDROID + 'id', '')
            m = re.match(r'@\+?id/(\w+)$', vid)
            if not m or el.tag in ('include', 'fragment', 'merge'):
                continue
            tag = el.tag if el.tag != 'view' else el.get('class', 'View')
            cls = tag if '.' in tag else SPECIAL.get(tag, 'android.widget.' + tag)
            if not cls.startswith(PLATFORM_VIEWS) and not any(os.path.exists(os.path.join(d, *cls.split('.')) + ext)
                                                              for d, ext in ((classes, '.class'), (kept, '.kt'), (kept, '.java'), ('stubs', '.java'), ('stubs', '.kt'))):
                cls = 'android.view.View'  # a view class that is not in the build yet
            views.setdefault(m.group(1), cls)
for layout, views in layouts.items():
    for sub, receivers in (('', ('android.app.Activity', 'android.app.Dialog')), ('.view', ('android.view.View',))):
        pkg = 'kotlinx.android.synthetic.main.' + layout + sub
        lines = ['package ' + pkg, '', 'import %s.R as SyntheticR' % app, '']
        for vid, cls in views.items():
            for r in receivers:
                lines.append('val %s.%s: %s get() = findViewById<%s>(SyntheticR.id.%s)!!' % (r, vid, cls, cls, vid))
            if not sub:
                lines.append('val androidx.fragment.app.Fragment.%s: %s get() = requireView().findViewById<%s>(SyntheticR.id.%s)!!' % (vid, cls, cls, vid))
                lines.append('val kotlinx.android.extensions.LayoutContainer.%s: %s get() = containerView!!.findViewById<%s>(SyntheticR.id.%s)!!' % (vid, cls, cls, vid))
        path = os.path.join(out, *pkg.split('.'))
        os.makedirs(path, exist_ok=True)
        with open(os.path.join(path, 'synthetic.kt'), 'w') as f:
            f.write('\n'.join(lines) + '\n')
