#!/usr/bin/env bash
# Build step (run by exec-maven-plugin in generate-sources, from the project root):
#  1. unpack each AAR in target/aar: its classes go to target/classes (test-only AARs to target/test-classes),
#     its res/ to target/aar-res/<name> (aapt 1 wants <item type="id"> instead of <id>);
#  2. package src/main/res with the AARs' resources into target/resources.ap_ with Debian's aapt2, and write the
#     R classes of the libraries' packages to target/generated-sources/r (the app's own R classes are committed);
#  3. write Robolectric's test_config.properties (the resource APK and manifest) into the test classes;
#  4. build the native stand-ins of stubs/native, if any, into target/native.
set -euo pipefail
T="${1:-target}"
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
    if [ "$(unzip -p "$d/classes.jar" 2>/dev/null | grep -ca 'android/support/')" != 0 ]; then
      mkdir -p "$d/jetified" && unzip -qo "$d/classes.jar" -d "$d/jetified"
      java -cp "$(tr ':' '\n' < $T/cp.txt | grep '/asm' | tr '\n' ':')" tools/Jetify.java "$d/jetified"
      cp -r "$d/jetified/." "$out/" && (cd "$d/jetified" && rm -f ../classes.jar && zip -qr ../classes.jar .)
    fi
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
# aapt 1 requires attr to be the package's first type (0x7f01), but the committed R classes put anim there
# (attr is 0x7f04), so the table is linked with aapt2 (same Debian package), app resources overlaying the AARs'
rm -rf $T/r-tmp $T/res-flat && mkdir -p $T/r-tmp $T/res-flat
libs=()
for r in $T/aar-res/*; do
  aapt2 compile --dir "$r" -o "$T/res-flat/$(basename "$r").zip" && libs+=("$T/res-flat/$(basename "$r").zip")
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -o $T/resources.ap_ -I "$FW" -A src/main/assets --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --non-final-ids --extra-packages "$pkgs" --java $T/r-tmp "${libs[@]}" -R $T/res-flat/app.zip
# keep only the libraries' R classes: the app's packages have their own committed R
rm -rf $T/generated-sources/r/*
(cd $T/r-tmp && find . -name R.java) | while read -r f; do
  case "$f" in ./com/rensatec/*|./com/syrano/*|./com/pelvatix/*|./com/belrenor/*|./com/yd/*) continue;; esac
  mkdir -p "$T/generated-sources/r/$(dirname "$f")" && cp "$T/r-tmp/$f" "$T/generated-sources/r/$f"
done
# where Robolectric finds the resources
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.rensatec.smartvision.overseas\n' \
  "$(cd $T && pwd)/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
# native stand-ins
if [ -f stubs/native/build.sh ]; then bash stubs/native/build.sh "$T/native"; fi
