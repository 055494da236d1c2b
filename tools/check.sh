#!/usr/bin/env bash
# Developer check: compiles every Java source (src/main/java, stubs/java, the libraries' R classes), ignoring the
# pom's excludes list, against the build's class path, into a temp dir; prints javac's errors.
# Needs one `mvn -q generate-sources` first (it writes target/cp.txt and unpacks the AARs).
cd "$(dirname "$0")/.."
cp=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | tr '\n' ':')
for j in target/aar-x/*/classes.jar target/aar-x/*/libs/*.jar; do [ -f "$j" ] && cp="$cp$j:"; done
cp="${cp}target/classes"
out=$(mktemp -d)
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/files.txt"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d "$out/classes" -cp "$cp" @"$out/files.txt" 2>&1
rc=$?
rm -rf "$out"
exit $rc
