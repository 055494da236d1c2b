#!/usr/bin/env python3
"""Lists layout faults that leave views 0 px, on top of each other or off the screen:
a LinearLayout of two or more views with no orientation, a view that fills a LinearLayout's direction ahead of
others, and three or more views with no place of their own in a FrameLayout, RelativeLayout or ConstraintLayout.
Usage: tools/layout_scan.py [layout files]   (default: src/main/res/layout/*.xml)"""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
RELATIVE = ('layout_below', 'layout_above', 'layout_toStartOf', 'layout_toEndOf', 'layout_toLeftOf',
            'layout_toRightOf', 'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentStart',
            'layout_alignParentEnd', 'layout_alignParentLeft', 'layout_alignParentRight', 'layout_centerInParent',
            'layout_centerVertical', 'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom',
            'layout_alignStart', 'layout_alignEnd', 'layout_alignLeft', 'layout_alignRight', 'layout_alignBaseline')


def kind(tag):
    return tag.rsplit('.', 1)[-1]


def placed(child, parent):
    k = kind(parent.tag)
    if k == 'ConstraintLayout':
        return any(key.startswith(APP + 'layout_constraint') for key in child.attrib)
    if k == 'RelativeLayout':
        return any(child.get(A + r) for r in RELATIVE)
    return child.get(A + 'layout_gravity') is not None


def scan(path):
    faults = []
    root = ET.parse(path).getroot()
    for node in root.iter():
        children = [c for c in node if kind(c.tag) not in ('requestFocus', 'tag')]
        k = kind(node.tag)
        if k in ('LinearLayout', 'RadioGroup') and len(children) > 1:
            orientation = node.get(A + 'orientation')
            if orientation is None and k == 'LinearLayout':
                faults.append((node, 'LinearLayout with no orientation'))
            size = A + ('layout_height' if orientation == 'vertical' else 'layout_width')
            for i, c in enumerate(children[:-1]):
                if c.get(size) in ('match_parent', 'fill_parent') and c.get(A + 'layout_weight') is None \
                        and c.get(A + 'visibility') != 'gone':
                    faults.append((c, 'fills the LinearLayout ahead of %d more' % (len(children) - 1 - i)))
        if k in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'ScrollView'):
            loose = [c for c in children if not placed(c, node) and c.get(A + 'visibility') != 'gone']
            if len(loose) >= 3:
                faults.append((node, '%d views with no place in a %s' % (len(loose), k)))
    return [(path, (n.get(A + 'id') or kind(n.tag)), why) for n, why in faults]


for f in sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml')):
    for path, view, why in scan(f):
        print('%s\t%s\t%s' % (path.rsplit('/', 1)[-1], view, why))
