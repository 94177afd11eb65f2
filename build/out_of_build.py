#!/usr/bin/env python3
"""Finds the Java files that don't compile yet and writes them into pom.xml's excludes (between the OUT-OF-BUILD
markers) and build/out-of-build.txt (file, first error) for the README. Compiles with javac again and again, leaving out
each round's failing files, until the rest compiles. Run after build/prepare.sh: python3 build/out_of_build.py"""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
if not os.path.exists('.build/cp.txt'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=.build/cp.txt'], check=True)
cp = open('.build/cp.txt').read().strip()
def sources(root, ext='.java'):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(ext))
own = sources('src/main/java') + sources('stubs/java')
kts = sources('src/main/java', '.kt')
gen = sources('.build/gen')
out, reason = set(), {}
tmp = tempfile.mkdtemp()
kc_cp = os.path.join(tmp, 'kc.txt')
with open(os.path.join(tmp, 'pom.xml'), 'w') as fh:
    fh.write('<project><modelVersion>4.0.0</modelVersion><groupId>k</groupId><artifactId>k</artifactId><version>1</version>'
             '<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
             '<version>2.2.0</version></dependency></dependencies></project>')
subprocess.run(['mvn', '-q', '-f', os.path.join(tmp, 'pom.xml'), 'dependency:build-classpath', '-Dmdep.outputFile=' + kc_cp], check=True)
while True:
    files = [f for f in own + kts if f not in out] + gen
    with open(os.path.join(tmp, 'files'), 'w') as fh:
        fh.write('\n'.join(files))
    bad = {}
    # Kotlin first, against the Java sources in the build, as kotlin-maven-plugin does before javac
    k = subprocess.run(['java', '-Xmx4g', '-cp', open(kc_cp).read().strip(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
                        '-cp', cp, '-d', os.path.join(tmp, 'k'), '@' + os.path.join(tmp, 'files')],
                       capture_output=True, text=True, errors='replace')
    for l in k.stdout.split('\n') + k.stderr.split('\n'):
        m = re.match(r'^(\S+\.kt):\d+:\d+: error: (.*)', l)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = m.group(2)
    if bad:
        print(f'round: {len(bad)} Kotlin files left out', flush=True)
        out |= set(bad)
        reason.update(bad)
        continue
    with open(os.path.join(tmp, 'files'), 'w') as fh:
        fh.write('\n'.join(f for f in files if f.endswith('.java')))
    r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-Xlint:none', '-proc:none', '-encoding', 'UTF-8',
                        '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-cp', cp + ':' + os.path.join(tmp, 'k'),
                        '-d', os.path.join(tmp, 'c'), '@' + os.path.join(tmp, 'files')], capture_output=True, text=True, errors='replace')
    lines = r.stderr.split('\n')
    for i, l in enumerate(lines):
        m = re.match(r'^(\S+\.java):\d+: error: (.*)', l)
        if m and m.group(1) in own and m.group(1) not in bad:
            msg = m.group(2)
            for k in lines[i + 1:i + 5]:
                s = re.match(r'\s+symbol:\s+(.*)', k)
                if s:
                    msg += ': ' + s.group(1).strip()
                    break
            bad[m.group(1)] = msg
    if not bad:
        if r.returncode != 0:
            sys.exit('javac failed outside own files:\n' + r.stderr[-3000:])
        break
    print(f'round: {len(bad)} more files left out', flush=True)
    out |= set(bad)
    reason.update(bad)
rel = lambda f: re.sub(r'^(src/main/java|stubs/java)/', '', f)
with open('build/out-of-build.txt', 'w') as fh:
    for f in sorted(out):
        fh.write(f'{f}\t{reason[f]}\n')
pom = open('pom.xml').read()
ex = ''.join(f'\n            <exclude>{rel(f)}</exclude>' for f in sorted(out) if f.endswith('.java'))
pom = re.sub(r'(<!-- OUT-OF-BUILD:[^>]*-->)(.*?)(\n\s*</excludes>)', lambda m: m.group(1) + ex + m.group(3), pom, flags=re.S)
kin = ''.join(f'\n                  <arg value="${{project.basedir}}/{f}"/>' for f in kts if f not in out)
pom = re.sub(r'(<!-- KOTLIN-IN-BUILD:[^>]*-->)(.*?)(\n\s*</java>)', lambda m: m.group(1) + kin + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
if os.path.exists('README.md'):
    table = ''.join(f'| {rel(f)} | {reason[f].replace("|", "/")} |\n' for f in sorted(out))
    readme = open('README.md', encoding='utf-8').read()
    readme = re.sub(r'(<!-- OUT-OF-BUILD -->\n).*?(<!-- /OUT-OF-BUILD -->)',
                    lambda m: m.group(1) + ('| file | first error |\n|---|---|\n' + table if table else 'None: every file compiles.\n') + m.group(2), readme, flags=re.S)
    open('README.md', 'w', encoding='utf-8').write(readme)
print(f'{len(out)} of {len(own)} files out of the build')
