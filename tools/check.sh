#!/usr/bin/env bash
# Compiles the sources git tracks (less tools/excluded-sources.txt) plus the files named here, in a
# build folder of its own (target-check/N, one of 3 slots), and prints the errors of the named files.
#   tools/check.sh src/main/java/com/lanlelix/sig/util/HttpConfig.kt stubs/com/lxj/xpopup/XPopup.kt
set -uo pipefail
cd "$(dirname "$0")/.."
[ $# -gt 0 ] || { echo "usage: tools/check.sh FILE..." >&2; exit 2; }
mkdir -p target-check
for n in 1 2 3 wait; do
  [ $n = wait ] && { n=1; exec 8>target-check/$n.lock; flock 8; break; }
  exec 8>target-check/$n.lock; flock -n 8 && break
done
D=$PWD/target-check/$n; LOG=$D.log
export CHECK_FILES="$*"
MAVEN_OPTS="-Xmx4g" mvn -B -o compile -Dbuild.dir=$D > $LOG 2>&1; rc=$?
grep -E '^(e: |\[ERROR\] /)' $LOG | sed -e "s#file://##" -e "s#$D/src-main/##" -e "s#$PWD/##" > $D.errors
mine=0
for f in "$@"; do rel=${f#src/main/java/}; rel=${rel#stubs/}
  grep -F "$rel" $D.errors && mine=1; done
other=$(grep -cvF -f <(for f in "$@"; do r=${f#src/main/java/}; echo "${r#stubs/}"; done) $D.errors)
echo "check: exit $rc; errors in the named files: $([ $mine = 1 ] && echo yes || echo none); error lines elsewhere: $other (full log: $LOG)"
[ $rc = 0 ] || grep -q . $D.errors || tail -30 $LOG
