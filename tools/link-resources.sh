#!/usr/bin/env bash
# Builds the Android side Maven has no plugin for: puts each unpacked AAR's classes on the class
# path (target/classes), links the app's and the libraries' resources with Debian's aapt2 into
# target/app-res.apk and the R classes, and names that APK for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/res-compiled $T/generated-sources/r $T/test-classes/com/android/tools

packages=()
libs=()
for file in $T/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aars/$name/
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" $T/res-compiled/$name.*; unzip -qo "$file" -d "$aar"
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp=$T/res-compiled/$name.$(basename "$jar").stamp
    if [ ! -f "$stamp" ] || [ "$jar" -nt "$stamp" ]; then
      unzip -qo "$jar" -d $T/classes && touch "$stamp"
    fi
  done
  pkg=$(grep -o 'package="[^"]*"' "$aar"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    zip=$T/res-compiled/$name.zip
    [ -f "$zip" ] || aapt2 compile --dir "$aar"res -o "$zip"
    libs+=(-R "$zip")
    packages+=("$pkg")
  fi
done

aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
# com.appboy: the Braze SDK's R (the SDK is not served); the code reads its ids, which are the app's
extra=$(printf '%s\n' "${packages[@]}" com.appboy | sort -u | grep -vx com.app.tgtg | paste -sd: -)
assets=(); ids=()
[ -f src/main/stable-ids.txt ] && ids=(--stable-ids src/main/stable-ids.txt)
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${ids[@]}" --java $T/generated-sources/r --extra-packages "$extra" \
  "${libs[@]}" -R $T/res-compiled/app.zip "${assets[@]}" -o $T/app-res.apk

# R classes are compiled here, so both compilers read them as classes
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.app.tgtg
PROPS
