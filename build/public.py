#!/usr/bin/env python3
"""Usage: public.py <R.java of an unpinned link> <src dir> <out public.xml>
Pins the literal resource ids that the code's Java holder classes (DrawableIds, IntegerIds, MenuIds, ...) hold:
each `name = 21xxxxxxxx` whose name the linked resources hold, as <public type name id/>."""
import os, re, sys
TYPES = {0x03: 'array', 0x05: 'bool', 0x08: 'drawable', 0x0b: 'integer', 0x0e: 'menu', 0x12: 'string'}
rjava, src, out = sys.argv[1:4]
have, cls = {}, None
for line in open(rjava):
    m = re.match(r'\s*public static final class (\w+) \{', line)
    if m: cls = m.group(1); have[cls] = set(); continue
    m = re.match(r'\s*public static final int (\w+)=', line)
    if m and cls: have[cls].add(m.group(1))
pins = {}
for dp, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java'):
            for name, val in re.findall(r'\b(\w+)\s*=\s*(21\d{8})\s*;', open(os.path.join(dp, f)).read()):
                t = TYPES.get((int(val) >> 16) & 0xff)
                if t and name in have.get(t, ()): pins[(t, name)] = int(val)
with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(pins.items(), key=lambda x: x[1]):
        o.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
    o.write('</resources>\n')
print(f'public.xml: {len(pins)} pinned ids')
