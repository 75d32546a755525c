#!/usr/bin/env bash
# Build step that Maven runs at generate-sources (see pom.xml).
# Unzips each AAR that maven-dependency-plugin copied, puts its classes on the class path, and links the
# app's resources with the AARs' through Debian's aapt v1: R classes into target/generated-sources/r and
# the linked resource package target/app.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-aar" "$T/generated-sources/r.new"
mkdir -p "$T/aar" "$T/res-aar" "$T/generated-sources/r.new" "$T/classes" "$T/aar-test/classes"

unzip_classes() { # aar dir, class output dir
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -x 'META-INF/*' -d "$2" >/dev/null 2>&1
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2" >/dev/null 2>&1; done
  return 0
}

for f in "$T"/aar-files/test/*.aar; do
  d="$T/aar/test-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  unzip_classes "$d" "$T/aar-test/classes"
done

res_args=(-S src/main/res)
packages=()
# classes only: their R classes come from the linked resources of the AndroidX libraries that replaced them
for f in "$T"/aar-files/classes-only/*.aar; do
  d="$T/aar/classes-only-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  unzip_classes "$d" "$T/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
packages+=(one.socializer.android tgio.rncryptor com.normetix org.jitsi.meet.sdk com.giphy.sdk.ui com.horcrux.svg)
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d="$T/aar/$name"
  unzip -qo "$f" -d "$d"
  unzip_classes "$d" "$T/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res-aar/$name"
    # aapt v1 wants <item type="id"> and no format on android: attributes inside declare-styleable
    find "$T/res-aar/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?\s*\/>/<attr name="$2"\/>/g' {} +
    res_args+=(-S "$T/res-aar/$name")
  fi
done

# every id that a layout names, declared once, so that a use before the declaration links
mkdir -p "$T/res-ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$T"/res-aar 2>/dev/null | sed -E 's/@\+?id\///' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$T/res-ids/values/ids.xml"
res_args+=(-S "$T/res-ids")

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^net.dalnevex.client.android$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r.new" -F "$T/app.ap_" --extra-packages "$extra"
rm -rf "$T/generated-sources/r" && mv "$T/generated-sources/r.new" "$T/generated-sources/r"

# a Java-only view of src/main/java for the Kotlin step: kotlinc also compiles every .kt in a Java source root it reads
rm -rf "$T/java-view"
cp -rs "$PWD/src/main/java" "$T/java-view"
find "$T/java-view" -name '*.kt' -delete
