#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes in target/classes, and compiles
# the app's and the libraries' resources with Debian's aapt into R sources
# (target/generated-sources/r) and the resource apk that Robolectric reads (target/resources.ap_).
# $1 is the framework-res.apk that aapt links against.
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 rejects <id name="x"/> and a format on attributes of the android namespace.
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
    RES="$RES -S $d/res"
  fi
  PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  PKGS="$PKGS${PKGS:+:}$PKG"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$1" --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
