#!/usr/bin/env bash
# Compiles in a build folder of its own (target-check/N, one of 3 slots) and prints the errors of the
# named files (or of everything under a named folder):
#   tools/check.sh FILE...         the sources git tracks, less tools/excluded-sources.txt, plus FILE...
#   tools/check.sh --all PATH...   every source in the tree, nothing left out (Kotlin only: javac
#                                  runs after Kotlin compiles without an error)
set -uo pipefail
cd "$(dirname "$0")/.."
ALL=0; [ "${1:-}" = --all ] && { ALL=1; shift; }
[ $# -gt 0 ] || { echo "usage: tools/check.sh [--all] PATH..." >&2; exit 2; }
mkdir -p target-check
for n in 1 2 3 wait; do
  [ $n = wait ] && { n=1; exec 8>target-check/$n.lock; flock 8; break; }
  exec 8>target-check/$n.lock; flock -n 8 && break
done
D=$PWD/target-check/$n; LOG=$D.log
if [ $ALL = 1 ]; then grep -E 'R(\.[0-9])?\.java$' tools/excluded-sources.txt > $D.records; export EXCLUDED_LIST=$D.records
else export CHECK_FILES="$*"; fi
MAVEN_OPTS="-Xmx6g" mvn -B -o compile -Dbuild.dir=$D > $LOG 2>&1; rc=$?
# Kotlin: "[ERROR] /abs/File.kt: (l, c) msg"; javac: "[ERROR] /abs/File.java:[l,c] msg"
grep -E '^\[ERROR\] /.*\.(kt: \(|java:\[)' $LOG | sed -e "s#^\[ERROR\] ##" -e "s#$D/src-main/##" -e "s#$PWD/##" | sort -u > $D.errors
pats=$(for f in "$@"; do r=${f#src/main/java/}; echo "^${r#stubs/}"; done)
mine=$(grep -c -f <(echo "$pats") $D.errors); grep -f <(echo "$pats") $D.errors
echo "check: exit $rc; $mine error lines in what you named; $(( $(wc -l < $D.errors) - mine )) elsewhere (all: $D.errors, log: $LOG)"
