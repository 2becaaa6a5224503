#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies left in target/aars,
# puts their classes on the class paths, runs aapt once for R and target/resources.ap_, and writes
# Robolectric's test_config.properties.
set -eu
t=$PWD/target
res=(-S src/main/res) pkgs=()
for aar in "$t"/aars/*/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q "$aar" -d "$d"
    if [[ $aar == */test/* ]]; then classes=$t/test-classes; else classes=$t/classes; fi
    [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d "$classes"
    [[ $aar == */test/* ]] && continue
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dradalia.learnanatomy
EOF
