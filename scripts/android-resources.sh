#!/usr/bin/env bash
# Puts the AARs' classes on the class path and builds R and the resource package with Debian's aapt.
# Usage: android-resources.sh AAR_DIR CLASSES_DIR R_DIR RESOURCE_APK
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
work=$(dirname "$apk")/aar-unpacked
mkdir -p "$classes" "$rdir" "$work"
res_args=() packages=com.umeng
for aar in "$aars"/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${asset_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$apk" --extra-packages "$packages"
