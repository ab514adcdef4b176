#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $1/aars: their classes go to $1/classes,
# their res to the aapt call, which makes R for the app and for each library package.
# Then writes the class-path config that lets Robolectric load the app's manifest and resources.
set -euo pipefail
T=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -rf META-INF)
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/inpraise.ap_" \
  --extra-packages "$extra"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/inpraise.ap_
android_custom_package=com.lorvato.inpraise
PROPS
