#!/bin/sh
# Rewrites the unpacked AARs' res so that Debian's aapt2 (2.19) links them against framework-res of API 29.
# Usage: build/aar-res.sh target/aar-x      (idempotent; run after the AARs are unpacked)
set -e
cd "$1"
# folders for API 30+ and res the app does not read (places' own UI)
rm -rf */res/*-v3? places-*/res
for res in */res; do
  values=$(ls "$res"/values*/*.xml 2>/dev/null || true)
  [ -n "$values" ] || continue
  # <macro> (aapt2 only): inline each macro's value where it is used, then drop the definitions
  macros=$(grep -ho '<macro name="[^"]*">[^<]*</macro>' $values | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' || true)
  if [ -n "$macros" ]; then
    printf "%s\n" "$macros" > /tmp/aar-macros.$$.sed
    find "$res" -name '*.xml' -exec sed -i -E -f /tmp/aar-macros.$$.sed {} +
    sed -i -E '/<macro name=/d' $values
    rm -f /tmp/aar-macros.$$.sed
  fi
  sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' \
    $values
  find "$res" -name '*.xml' -exec sed -i -E -e 's#"@id/#"@+id/#g' -e 's#\s(android|app):lStar="[^"]*"##g' {} +
done
# the packages that get an R class: each AAR that has res or whose code reads an R (a non-empty R.txt)
for d in */; do
  d=${d%/}
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1
  fi
done | sort -u | tr '\n' ':' > aapt-packages.txt
