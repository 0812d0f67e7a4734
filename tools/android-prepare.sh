#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# copy-dependencies left in target/aars and target/test-aars, puts their classes on the class path
# (target/classes, target/test-classes), and runs Debian's aapt once to write R for the app and the
# support libraries plus the resource APK that Robolectric reads.
set -euo pipefail
base=$1
target=$2
cd "$target"
mkdir -p classes test-classes aar-unpacked generated-sources/r
res_args=()
packages=()
for dir in aars test-aars; do
  [ -d "$dir" ] || continue
  out=classes
  [ "$dir" = test-aars ] && out=test-classes
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    u=aar-unpacked/$name
    if [ ! -d "$u" ]; then
      mkdir -p "$u"
      unzip -q -o "$aar" -d "$u"
    fi
    if [ -f "$u/classes.jar" ]; then
      unzip -q -o "$u/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    fi
    for j in "$u"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ "$dir" = aars ] && [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ]; then
      res_args+=(-S "$u/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r \
  --extra-packages "$extra" \
  -F resources.ap_
