#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs that
# the build copied to target/aars and target/test-aars, puts their classes beside the app's and the
# tests', and makes R for the app and each AAR with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() packages=()
unpack() { # aar, folder its classes go to
    local d=$t/aar/$(basename "$1" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$1")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar"); fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
}
for aar in "$t"/test-aars/*.aar; do unpack "$aar" "$t/test-classes"; done
res=() packages=()
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
