#!/usr/bin/env bash
# Makes R (the app's and one for each AAR package) and the resource APK that Robolectric reads,
# with Debian's aapt against Debian's framework-res.apk. Called by the pom: build/aapt.sh TARGET_DIR
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
res_dirs=()
packages=()
# Maven puts no AAR on a class path: unpack each, and its classes.jar into target/classes.
rm -rf "$target/aars" "$target/aar-res"
mkdir -p "$target/aar-res" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$file" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$file" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
done
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  manifest="$aar/AndroidManifest.xml"
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  # aapt v1 can't read three things that newer AARs write: fix copies, never the AARs.
  cp -r "$aar/res" "$target/aar-res/$name"
  find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[A-Za-z]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$target/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_dirs+=(-S "$target/aar-res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done
r_dir="$target/generated-sources/r"
rm -rf "$r_dir"; mkdir -p "$r_dir"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$r_dir" --extra-packages "$extra" -F "$target/resources.ap_"
# Where Robolectric finds the resources and the manifest.
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.drararen.dbbq
PROPS
