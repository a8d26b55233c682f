#!/usr/bin/env python3
"""Developer tool: compiles, moves every first-commit file that fails to compile into build/left-out.txt
(with its first error as the reason), and repeats until the build compiles.
  fixpoint.py            keep the current list, add what fails
  fixpoint.py --retry    first drop the 'does not compile' entries, so that files that compile now come back
"""
import re, shutil, subprocess, sys, os
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build/left-out.txt')
ERR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?/\S*?/target/src/(\S+?\.(?:kt|java))(?::\s*\(\d+, \d+\)|:\[\d+,\d+\]|:\d+:\d+)?:? ?(.*)$')

def read():
    return [l.rstrip('\n') for l in open(LIST)] if os.path.exists(LIST) else []

def main():
    lines = read()
    if '--retry' in sys.argv:
        lines = [l for l in lines if 'does not compile:' not in l]
        open(LIST, 'w').write(''.join(l + '\n' for l in lines))
    for n in range(30):
        shutil.rmtree(os.path.join(ROOT, 'app/target/classes'), ignore_errors=True)  # no stale classes on the class path
        out = subprocess.run([os.environ.get('MVN', 'mvn'), '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
        if 'BUILD SUCCESS' in out:
            print('compiles; left out:', sum(1 for l in read() if l.strip() and not l.startswith('#')))
            return 0
        bad = {}
        for l in out.splitlines():
            m = ERR.match(l)
            if m and m.group(1) not in bad:
                bad[m.group(1)] = m.group(2).strip()[:160]
        if not bad:
            print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:4000]); return 1
        print(f'pass {n}: {len(bad)} files fail', flush=True)
        with open(LIST, 'a') as f:
            for p, why in sorted(bad.items()):
                f.write(f'src/main/java/{p} does not compile: {why}\n')
    return 1

sys.exit(main())
