#!/usr/bin/env bash
# Prepares what Maven can't: unpacks the AARs of build/aars.txt (classes.jar to .build/libs, res/ for aapt),
# makes R.java for the app and every R package the code imports, the resource apk Robolectric loads (with src/main/assets),
# and Robolectric's test_config.properties. Run from the project's root before mvn.
set -euo pipefail
cd "$(dirname "$0")/.."
B=.build
mkdir -p $B/libs $B/aar $B/gen $B/test-config/com/android/tools
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES_ARGS=(-S src/main/res)
PKGS=$(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' src/main/java | sed -E 's/^import (.*)\.R;?$/\1/' | sort -u)
while IFS=: read -r g a v only; do
  case "$g" in ""|"#"*) continue;; esac
  f=~/.m2/repository/${g//.//}/$a/$v/$a-$v.aar
  [ -f "$f" ] || mvn -q dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false >/dev/null
  d=$B/aar/$a
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # Debian's aapt (Android 10) knows <item type="id">, not the newer <id> tag
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  cp -f "$d/classes.jar" "$B/libs/$a.jar"
  if [ -d "$d/res" ] && [ "$only" != classes ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS="$PKGS"$'\n'$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done < build/aars.txt
EXTRA=$(echo "$PKGS" | grep -v '^com.dramerio.huidian$' | grep . | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J $B/gen -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -A src/main/assets -I $FRAMEWORK --extra-packages "$EXTRA" -F $B/resources.ap_
cat > $B/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dramerio.huidian
PROPS
