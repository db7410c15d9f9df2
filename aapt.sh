#!/bin/bash
# Unpacks the Support Library aars: their classes go to target/classes, their res to aapt,
# which writes R (app and support packages) and target/resources.ap_ in one call.
set -e
cd "$(dirname "$0")"
res=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (mkdir -p target/classes && cd target/classes && jar xf "../../$jar")
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
rm -rf target/classes/META-INF
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview \
    -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
