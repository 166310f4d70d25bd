#!/bin/bash
# Run by Maven in generate-sources: unpacks the AAR libraries (classes into target/classes, test AARs into
# target/test-classes) and makes R and the compiled resources with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
RES=()
for aar in $T/aar/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qqo "$aar" classes.jar 'res/*' -d "$d" || [ $? = 11 ]
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
done
for aar in $T/aar-test/*.aar; do
    unzip -p "$aar" classes.jar > $T/aar-test/classes.jar
    unzip -qqo $T/aar-test/classes.jar -d $T/test-classes -x 'META-INF/*'
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
    --extra-packages androidx.core:androidx.viewpager:androidx.recyclerview:com.mixpanel.android \
    -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F $T/resources.ap_
