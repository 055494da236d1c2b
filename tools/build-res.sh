#!/usr/bin/env bash
# Build step (run by exec-maven-plugin in generate-sources, from the project root):
#  1. unpack each AAR in target/aar: its classes go to target/classes (test-only AARs to target/test-classes),
#     its res/ to target/aar-res/<name> (aapt 1 wants <item type="id"> instead of <id>);
#  2. package src/main/res with the AARs' resources into target/resources.ap_ with Debian's aapt, and write the
#     R classes of the libraries' packages to target/generated-sources/r (the app's own R classes are committed);
#  3. build the native stand-ins of stubs/native, if any, into target/native.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
TEST_AARS="monitor annotation-1.0.1"
mkdir -p $T/classes $T/test-classes $T/aar-res $T/aar-x $T/generated-sources/r $T/native
stamp=$T/aar-x/.done
if [ ! -f $stamp ] || [ -n "$(find $T/aar -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $T/aar-res/* $T/aar-x/*
  for aar in $T/aar/*.aar; do
    n=$(basename "$aar" .aar)
    d=$T/aar-x/$n
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    out=$T/classes
    for t in $TEST_AARS; do case "$n" in $t*) out=$T/test-classes;; esac; done
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      find "$T/aar-res/$n" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">([^<]*)</id>#<item type="id" name="\1">\2</item>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt 1 wants ids that a layout names before it defines them written as @+id
      find "$T/aar-res/$n" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $stamp
fi
# library packages whose R classes aapt writes (each AAR's manifest package)
pkgs=""
for m in $T/aar-x/*/AndroidManifest.xml; do
  n=$(basename "$(dirname "$m")")
  [ -d "$T/aar-res/$n" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
args=(-S src/main/res)
for r in $T/aar-res/*; do args+=(-S "$r"); done
rm -rf $T/r-tmp && mkdir -p $T/r-tmp
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
  --extra-packages "$pkgs" -J $T/r-tmp -F $T/resources.ap_
# keep only the libraries' R classes: the app's packages have their own committed R
rm -rf $T/generated-sources/r/*
(cd $T/r-tmp && find . -name R.java) | while read -r f; do
  case "$f" in ./com/rensatec/*|./com/syrano/*|./com/pelvatix/*|./com/belrenor/*|./com/yd/*) continue;; esac
  mkdir -p "$T/generated-sources/r/$(dirname "$f")" && cp "$T/r-tmp/$f" "$T/generated-sources/r/$f"
done
# native stand-ins
if [ -f stubs/native/build.sh ]; then bash stubs/native/build.sh "$T/native"; fi
