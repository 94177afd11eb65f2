#!/usr/bin/env bash
# Compiles every source (src/main/java, stubs/java, R) at once with javac and prints the errors,
# only those in files under the given path prefixes when prefixes are given. For working on the gaps.
# Usage: bash build/check.sh [prefix ...]   e.g. bash build/check.sh src/main/java/com/dramerio/model/thridpart/volley
cd "$(dirname "$0")/.."
[ -f .build/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=.build/cp.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs/java .build/gen -name '*.java' > "$out/files"
javac -J-Xmx4g -nowarn -Xlint:none -proc:none -encoding UTF-8 -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 \
  -cp "$(cat .build/cp.txt)" -d "$out/classes" @"$out/files" > "$out/log" 2>&1
if [ $# -eq 0 ]; then cat "$out/log"; else
  python3 - "$out/log" "$@" <<'PY'
import sys,re
log=open(sys.argv[1],encoding='utf-8',errors='replace').read().split('\n')
pre=sys.argv[2:]; keep=False; n=0
for l in log:
    m=re.match(r'^(\S+\.java):\d+: error:',l)
    if m: keep=any(m.group(1).startswith(p) for p in pre); n+=keep
    if keep: print(l)
print(f'{n} errors under {" ".join(pre)}')
PY
fi
rm -rf "$out"
