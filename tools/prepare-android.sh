#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource package with Debian's
# aapt, for the app and for each library that has resources. Called by Maven at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/jetified $T/libres $T/generated-sources/r $T/assets

res_args=()
packages=()
unpack() { # aar, classes folder, keep res
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local tmp=$T/libres/$name
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  if [[ $name != androidx.* ]] && [ -f "$tmp/classes.jar" ] \
      && [ "$(unzip -p "$tmp/classes.jar" | grep -ac 'android/support/' || true)" != 0 ]; then
    java -cp "$T/jetifier/*" tools/Jetify.java "$aar" $T/jetified/$name.aar
    rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -q -o $T/jetified/$name.aar -d "$tmp"
  fi
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  if [ "$3" = res ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    res_args+=(-S "$tmp/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
  fi
}

for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes res; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes nores
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

root=$(pwd)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$T/assets
android_custom_package=com.brisalia.fishingapp
PROPS
