#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder (written for aapt2) in place so Debian's aapt 10 compiles it.

1. <id name="x"/> (or <id name="x"></id>) in values files becomes <item type="id" name="x"/>;
2. inside one <declare-styleable>, an <attr name="..."> listed twice without format is kept once;
3. <attr format="..." name="android:X"/> loses its format (aapt 10 takes it as a redefinition);
4. in layout files "@id/ becomes "@+id/ (forward references);
5. <attr name="android:lStar"/> (API 31, unknown to API 29) becomes <attr format="float" name="android_lStar"/>,
   so R.styleable.ColorStateListItem_android_lStar, which androidx.core reads, exists.
"""
import os
import re
import sys

root = sys.argv[1]


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)

    def dedupe(match):
        seen = set()
        out = []
        for line in match.group(0).split('\n'):
            m = re.match(r'\s*<attr\s+name="([^"]+)"\s*/>\s*$', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return '\n'.join(out)

    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


for folder, _, files in os.walk(root):
    kind = os.path.basename(folder)
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(folder, name)
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if kind.startswith('values'):
            new = rewrite_values(text)
        elif kind.startswith('layout'):
            new = text.replace('"@id/', '"@+id/')
        else:
            continue
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
