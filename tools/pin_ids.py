#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource defined under src/main/res whose type and name
stand in the given com/dalrevex/sdk/R.java is pinned to R.java's id. Run after adding resources."""
import glob, os, re

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
res = os.path.join(root, 'src/main/res')
given = {}
kind = None
for line in open(os.path.join(root, 'src/main/java/com/dalrevex/sdk/R.java'), encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+);', line)
    if m and kind:
        given[(kind, m.group(1))] = m.group(2)

defined = set()
declared_ids = set()  # ids that a values file other than public.xml declares
for path in glob.glob(os.path.join(res, '*/*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.splitext(os.path.basename(path))[0].split('.')[0]
    text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
    if folder == 'values':
        if os.path.basename(path) == 'public.xml':
            continue
        for tag, n in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|attr|declare-styleable|item type="id")\s+name="([^"]+)"', text):
            t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable',
                 'item type="id"': 'id'}.get(tag, tag)
            defined.add((t, n.replace('.', '_')))
        for n in re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text) + re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text):
            defined.add(('id', n))
            declared_ids.add(n)
    else:
        defined.add((folder, name))
    defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))

# styles keep their dotted names in public.xml
styles = {}
for path in glob.glob(os.path.join(res, 'values*/*.xml')):
    for n in re.findall(r'<style\s+name="([^"]+)"', open(path, encoding='utf-8').read()):
        styles[n.replace('.', '_')] = n

rows = sorted(k for k in defined if k in given and k[0] != 'styleable')
with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin_ids.py: ids as in com/dalrevex/sdk/R.java. -->\n<resources>\n')
    for t, n in rows:
        if t == 'id' and n not in declared_ids:  # aapt pins only ids that a values file declares
            out.write('    <item type="id" name="%s" />\n' % n)
        out.write('    <public type="%s" name="%s" id="%s" />\n' % (t, styles.get(n, n) if t == 'style' else n, given[(t, n)]))
    out.write('</resources>\n')
print(len(rows), 'pinned')
