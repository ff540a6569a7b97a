#!/usr/bin/env bash
# Build step that Maven runs in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aars (app) and target/test-aars (tests), puts their classes on the class paths, and runs
# Debian's aapt once for R and the resource package that Robolectric reads.
# Usage: bash aapt.sh <jar tool> <framework-res.apk>
set -e
jar=$1 frameworkres=$2 t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for kind in aars:classes test-aars:test-classes; do
  for a in "$t/${kind%%:*}"/*.aar; do
    [ -e "$a" ] || continue
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d" && (cd "$d" && "$jar" xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$t/${kind#*:}" && "$jar" xf "$j"); fi
    done
    [ "$kind" = aars:classes ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt v1 takes no <id name="x"/> in values (savedstate writes it)
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -0 ttf -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$frameworkres" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.rendarex.appaleha
PROPS
