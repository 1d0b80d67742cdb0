#!/usr/bin/env python3
"""Finds the sources that don't compile yet: compiles (Kotlin, then javac) in target-prune, puts each
source with an error into tools/excluded-sources.txt, and repeats until the build compiles.
With --retry it first takes back every file it put there before, to see which compile now."""
import os, re, subprocess, sys
LIST = "tools/excluded-sources.txt"
MARK = "# does not compile yet (tools/prune.py):"
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
head, pruned = [], []
for l in open(LIST).read().splitlines():
    if l == MARK: break
    head.append(l)
else: l = None
if l == MARK:
    pruned = [x for x in open(LIST).read().split(MARK + "\n", 1)[1].splitlines() if x.strip()]
if "--retry" in sys.argv: pruned = []
build = os.path.abspath("target-prune")
err = re.compile(r"^(?:\[ERROR\] |e: )(?:file://)?(/[^:\s]+\.(?:kt|java))[:\[ ]")
def save():
    open(LIST, "w").write("\n".join(head + [MARK] + sorted(set(pruned))) + "\n")
for round in range(1, 60):
    save()
    r = subprocess.run(["mvn", "-B", "-o", "compile", "-Dbuild.dir=" + build], capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS="-Xmx6g"))
    open(os.path.join(build, "round-%d.log" % round), "w").write(r.stdout)
    bad = set()
    for line in r.stdout.splitlines():
        m = err.match(line)
        if m:
            p = os.path.relpath(os.path.realpath(m.group(1)))
            if p.startswith(("src/", "stubs/")): bad.add(p)
    print(f"round {round}: exit {r.returncode}, {len(bad)} files with errors", flush=True)
    if r.returncode == 0: break
    if not bad:
        print(r.stdout[-3000:]); sys.exit(1)
    pruned += sorted(bad)
save()
print(len(pruned), "files left out")
