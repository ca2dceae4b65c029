#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, and links the app's and the AARs' resources
# with Debian's aapt into R.java (target/generated-sources/r) and target/app.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
  fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"
# Libraries that others build on come last, so their users' resources are found first
res=() pkgs=()
for name in material preference appcompat appcompat-resources fragment viewpager2 recyclerview \
    coordinatorlayout transition cardview activity drawerlayout viewpager customview \
    vectordrawable-animated vectordrawable core; do
  for d in "$t"/aar/"$name"-[0-9]*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
  done
done
for d in "$t"/aar/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
