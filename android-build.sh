#!/usr/bin/env bash
# Android steps of the Maven build (called by maven-antrun-plugin at generate-sources):
# unpacks the aars that maven-dependency-plugin copied to target/aar/{main,test} into the class folders,
# makes R for the app's packages and each aar's package with Debian's aapt, and writes Robolectric's
# test_config.properties so that the tests run on the binary resources.
set -euo pipefail
base=${1:-$(pwd)}
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
packages=com.lannotia.lannotia360:com.km.hm_cn_hm:com.zallaro.login:com.zallaro.imchat
res_args=()

unpack() { # unpack <aar folder> <class folder>
  local dir=$1 classes=$2 aar name out
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$target/aar/x/$name
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    fi
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qqo "$jar" -d "$classes"
    done
    if [ "$classes" = "$target/classes" ]; then
      [ -d "$out/res" ] && res_args+=(-S "$out/res")
      packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
    fi
  done
}

unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r" "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
# AMap map2d keeps its map assets (ap2d.data: the logo, the marker and zoom pictures) inside its jar
unzip -qqo "${M2_REPO:-$HOME/.m2/repository}/com/amap/api/map2d/6.0.0/map2d-6.0.0.jar" 'assets/*' -d "$target"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$target/assets" -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lannotia.lannotia360
EOF
