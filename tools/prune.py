#!/usr/bin/env python3
"""Finds the sources that compile now and writes the rest into the pom's compiler <excludes> list.

Compiles src/main/java + stubs/java + the libraries' R classes with javac (class path as tools/check.sh), drops
every file javac reports an error in, and repeats until the rest compiles. `--write` rewrites the excludes block
between the markers in pom.xml; without it, it only prints the list."""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
cp = [p for p in open('target/cp.txt').read().strip().split(':') if not p.endswith('.aar')]
for root, _, fs in os.walk('target/aar-x'):
    cp += [os.path.join(root, f) for f in fs if f.endswith('.jar')]
cp.append('target/classes')
roots = ['src/main/java', 'stubs/java', 'target/generated-sources/r']
# second copies of classes the build takes from another package (see README), kept out even where they compile
KEEP_OUT = {'src/main/java/com/syrano/library_play_sd_cloud_call_message/cloud/' + n + '.java'
            for n in ('SelectCalendarDialog', 'SingleMonthView', 'OnCalendarDialogClickListener')}
files = sorted(os.path.join(r, f) for root in roots for r, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
out = tempfile.mkdtemp()
excluded = set(KEEP_OUT)
while True:
    todo = [f for f in files if f not in excluded]
    with open(out + '/files.txt', 'w') as fh:
        fh.write('\n'.join(todo))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-Xmaxerrs', '100000', '-d', out + '/c',
                        '-cp', ':'.join(cp), '@' + out + '/files.txt'], capture_output=True, text=True)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    if r.returncode == 0:
        break
    if not bad:
        sys.exit('javac failed without a file error:\n' + r.stderr[-3000:])
    excluded |= bad
    print(f'{len(todo)} compiled, {len(bad)} with errors, {len(excluded)} out', file=sys.stderr)
rel = sorted(next(f[len(root) + 1:] for root in roots if f.startswith(root + '/')) for f in excluded)
if '--write' in sys.argv:
    pom = open('pom.xml').read()
    block = ''.join(f'            <exclude>{f}</exclude>\n' for f in rel)
    pom = re.sub(r'(<!-- files that still need a missing class \(see README\) -->\n)(.*?)(          </excludes>)',
                 lambda m: m.group(1) + block + m.group(3), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
print('\n'.join(rel))
print(f'{len(files) - len(excluded)} of {len(files)} files compile', file=sys.stderr)
