#!/usr/bin/env bash
# Android resources, AAR classes and the source set for the Maven build; run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin wrote <build>/aars.txt (every AAR with its path).
#  0. links src/main/java and stubs/, less tools/excluded-sources.txt, into <build>/src-main;
#  1. unpacks each AAR (jetified where it is an android.support build) to <build>/aars/ and its
#     classes into <build>/classes (Maven puts no AAR on a class path);
#  2. links src/main/res and every AAR's res with aapt2 into <build>/android/resources.ap_ (read by
#     Robolectric) and writes R.java for the app and the library packages to <build>/generated-sources/r,
#     with the ids that the checked-in R.java files give pinned (--stable-ids), and checks them.
set -euo pipefail
cd "${1:-.}"
T=${2:-target}; AARS=$T/aars; OUT=$T/android; GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml; APPRES=${APPRES:-src/main/res}
command -v aapt2 >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T $OUT
exec 9>$T/.android-res.lock; flock 9

# 0. the source set
python3 - "$T" <<'PY'
import os, sys, shutil
t = sys.argv[1]; out = os.path.join(t, "src-main")
ex = [l.strip() for l in open(os.environ.get("EXCLUDED_LIST", "tools/excluded-sources.txt")) if l.strip() and not l.startswith("#")]
shutil.rmtree(out, ignore_errors=True)
n = 0
# tools/check.sh: the files git tracks, less the exclusions, plus the files it names
check = os.environ.get("CHECK_FILES")
if check is not None:
    import subprocess
    paths = subprocess.run(["git", "ls-files", "src/main/java", "stubs"], capture_output=True, text=True).stdout.split()
    paths = [p for p in paths if os.path.exists(p)] + check.split()
else:
    paths = [os.path.join(d, f) for root in ("src/main/java", "stubs") for d, _, fs in os.walk(root) for f in fs]
for p in sorted(set(paths)):
            root = "stubs" if p.startswith("stubs/") else "src/main/java"
            forced = check is not None and p in check.split()
            if not p.endswith((".kt", ".java")) or not forced and (p in ex or any(e.endswith("/") and p.startswith(e) for e in ex)):
                continue
            dst = os.path.join(out, os.path.relpath(p, root))
            if os.path.lexists(dst):
                sys.exit("two sources for " + dst)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(p), dst); n += 1
print("sources:", n, "linked,", len(ex), "excluded")
PY

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of $MANIFEST)
RECORDS=(src/main/java/com/lanlelix/sig/R*.java src/main/java/com/lanlelix/linechart/R.java src/main/java/com/valdania/wificonnector/R.java)
# skip when nothing changed
SUM=$({ cat $T/aars.txt; find $APPRES $MANIFEST src/main/assets "${RECORDS[@]}" "$0" \
  -type f -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | md5sum)
mkdir -p $OUT/flat $AARS

# 1. unpack AARs (once per version); classes into <build>/classes
DIRS=()
while IFS=: read -r g a _ v _ path; do
  d=$AARS/$g.$a-$v; DIRS+=("$d")
  [ -d "$d" ] && continue
  case $g in io.github.scwang90|com.yalantis)  # android.support builds
    java -cp "$T/jetifier/*" tools/Jetify.java "$path" $AARS/jetified.aar >/dev/null
    path=$AARS/jetified.aar;;
  esac
  unzip -qo "$path" -d "$d"; rm -f $AARS/jetified.aar
done < <(sed -n 's/^ *\([^ ]*:aar:[^ ]*\.aar\)\( -- .*\)\?$/\1/p' $T/aars.txt)
# every build starts from the AAR classes alone: no class of a source left out since stays behind
rm -rf $T/classes $T/kotlin-classes; mkdir -p $T/classes
for d in "${DIRS[@]}"; do
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
done
[ -f "$GEN/R.java.done" ] && [ "$(cat $OUT/inputs.md5 2>/dev/null)" = "$SUM" ] &&
  { echo "android-res: resources up to date"; exit 0; }
rm -rf "$GEN"; mkdir -p "$GEN"

# library packages and res dirs
PKGS=(com.lanlelix.linechart com.valdania.wificonnector); LINK=()
for ((i = ${#DIRS[@]} - 1; i >= 0; i--)); do d=${DIRS[i]}  # later -R wins: first dependency last
  p=$(pkg_of "$d"/AndroidManifest.xml); [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  [ -d "$d"/res ] && [ -n "$(ls -A "$d"/res)" ] || continue
  z=$OUT/flat/$(basename "$d").zip
  [ -f "$z" ] || aapt2 compile --dir "$d"/res -o "$z"
  LINK+=(-R "$z")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# the given ids: "type name 0x7f..." from the R.java records; attrs from the styleable arrays
python3 - "${RECORDS[@]}" > $OUT/given-ids.txt <<'PY'
import re, sys
ids, arrays, idx = {}, {}, []
for f in sys.argv[1:]:
    t = None
    for line in open(f, encoding="utf-8"):
        m = re.search(r"class (\w+)", line)
        if m and "final class R" not in line: t = m.group(1); continue
        m = re.search(r"int\[\] (\w+) *= *new int\[\] *\{([^}]*)\}", line)
        if m: arrays[m.group(1)] = [int(x, 0) if x[:1].isdigit() else 0 for x in map(str.strip, m.group(2).split(",")) if x]; continue
        m = re.search(r"int (\w+) *= *(0x[0-9a-fA-F]+|\d+)", line)
        if not m or t is None: continue
        v = int(m.group(2), 0)
        if t == "styleable": idx.append((m.group(1), v))
        else: ids[(t, m.group(1))] = v
for name, i in idx:
    for a in sorted(arrays, key=len, reverse=True):
        if name.startswith(a + "_") and i < len(arrays[a]) and arrays[a][i] >> 24 == 0x7f:
            ids.setdefault(("attr", name[len(a) + 1:]), arrays[a][i]); break
for (t, n), v in sorted(ids.items()): print(t, n, "0x%08x" % v)
PY
awk -v p=$APP_PKG '{ print p ":" $1 "/" $2 " = " $3 }' $OUT/given-ids.txt > $OUT/stable-ids.txt

# 2. link (the app's res last: it wins)
rm -f $OUT/flat/app.zip; aapt2 compile --dir $APPRES -o $OUT/flat/app.zip
aapt2 link -o $OUT/resources.ap_ -I "$FRAMEWORK" --manifest $MANIFEST --auto-add-overlay \
  "${LINK[@]}" -R $OUT/flat/app.zip "${ASSETS[@]}" --stable-ids $OUT/stable-ids.txt \
  --java "$GEN" --extra-packages "$EXTRA" --output-text-symbols $OUT/R.txt --non-final-ids

# 3. every given id must be the one aapt2 gave; a given name with no resource yet is counted
awk 'FNR == NR { if ($1 == "int") id[$2 " " $3] = tolower($4); next }
  !(($1 " " $2) in id) { missing++; next }
  id[$1 " " $2] != $3 { print "R.java " $1 "." $2 " = " $3 ", aapt2 gave " id[$1 " " $2] > "/dev/stderr"; bad = 1 }
  END { if (missing) print "android-res: " missing " given ids have no resource yet"; exit bad }' $OUT/R.txt $OUT/given-ids.txt
echo "$SUM" > $OUT/inputs.md5; touch "$GEN/R.java.done"
echo "android-res: ${#DIRS[@]} AARs, ${#LINK[@]} res links, $OUT/resources.ap_"
