#!/usr/bin/env bash
# Android resources for a Maven build without the Android SDK.
# Called by exec-maven-plugin in phase generate-sources:  android-res.sh <basedir> <build dir>
#  1. unpacks each AAR that maven-dependency-plugin copied to <build>/aar/{main,test}/:
#     classes.jar -> <build>/classes (main) or <build>/test-classes (test); res/ kept for aapt;
#  2. compiles app + library resources with Debian's aapt against framework-res.apk (API 29)
#     into <build>/resources.ap_, writing R.java for the app package and for every library
#     package whose own code reads its R class (into <build>/generated-sources/r);
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     compiled resources and the manifest are.
# Needs: bash, unzip, sed, find, java, aapt + android-framework-res (Debian packages). No arch-specific bits.
set -euo pipefail
BASE=${1:-.}; T=${2:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
fi

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
X=$T/android-res; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"

# Resources are written for aapt2; rewrite the aapt2-only forms that aapt 1 rejects:
#  <id name="x"/> tags; a format= on a redeclared android: attr; forward @id/ references.
normalize() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

cp -r "$BASE/src/main/res" "$X/app-res"
normalize "$X/app-res"
res_dirs=(-S "$X/app-res"); lib_pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then normalize "$d/res"; res_dirs+=(-S "$d/res"); fi
    # a library package gets an R class only if the library's own code reads it
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then
      lib_pkgs+=("$pkg")
    fi
  done
done

# the app's assets (src/main/assets) go into the same resources.ap_
asset_dirs=(); [ -d "$BASE/src/main/assets" ] && asset_dirs=(-A "$BASE/src/main/assets")
# app res first: with several -S, the first definition wins (app overrides libraries)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_dirs[@]}" ${asset_dirs[@]+"${asset_dirs[@]}"} \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${lib_pkgs[*]}")" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
