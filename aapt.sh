#!/bin/bash
# Run by Maven in generate-sources (needs Debian packages aapt, android-framework-res, unzip).
# target/aar/{main,test}/*.aar were copied there by maven-dependency-plugin just before.
# 1. unpack each AAR; its classes go into target/classes (test-scope AARs: target/test-classes)
# 2. adapt the few aapt2-only constructs in library resources (copies in target/ only)
# 3. aapt v1: R.java for the app and every library package + target/app.ap_ (resources.arsc + manifest)
# 4. point Robolectric at the manifest and the .ap_ (com/android/tools/test_config.properties)
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
S=() P=()
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d=$T/aar/x/$(basename "$(dirname "$a")")-$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  if [ -d "$d/res" ] && [ "$out" = "$T/classes" ]; then
    # aapt v1 lacks: <id name=".."/> (lifecycle, savedstate), a format on android: attrs (constraintlayout 2.x),
    # forward @id/ references in layouts (material)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") # some repeat it in a comment
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.lanmelio.lucky_wheel_prototype
EOP
