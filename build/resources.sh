#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes.jar into target/classes, res/ for aapt),
# then runs Debian's aapt: R.java for com.example.doxue and the libraries whose code reads its R,
# and the resource package and test_config.properties that Robolectric reads.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
aar=$target/aar; gen=$target/generated-sources/r; out=$target/android
mkdir -p "$gen" "$out" "$target/classes" "$target/test-classes/com/android/tools"
res_args=(); pkgs=(com.chad.library)
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar); dir=$aar/$name
  case $name in espresso-*) continue;; esac
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$f"); fi
  case $name in monitor-*)   # test only: surefire's classpath, and the driver's (test-classes)
    mkdir -p "$target/test-classes" && (cd "$target/test-classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*'); continue;; esac
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
mkdir -p "$out/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.example.doxue
PROPS
