#!/bin/sh
# Links the app's res with the AARs' res using Debian's aapt2 against framework-res (API 29) and writes R
# for the app and every package that reads resources. The ids pinned in res/values/public.xml are kept
# through --stable-ids (public.xml itself is left out of the compile, so aapt2 does not split the attrs).
# Usage: build/resources.sh <aar-x dir> <work dir> <apk out> <java out> <extra packages>  (from the project root)
set -e
aarx=$1; out=$2; apk=$3; java=$4; packages=$5
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/flat"
# the AARs' res, compiled once each
libs=""
for res in "$aarx"/*/res; do
  name=$(basename "$(dirname "$res")")
  [ -f "$out/flat/$name.zip" ] || aapt2 compile --dir "$res" -o "$out/flat/$name.zip"
  libs="$libs -R $out/flat/$name.zip"
done
# the app's res, less public.xml
rm -rf "$out/app-res" && mkdir -p "$out/app-res" && cp -r src/main/res/. "$out/app-res/"
rm -f "$out/app-res/values/public.xml"
rm -f "$out/app.zip" && aapt2 compile --dir "$out/app-res" -o "$out/app.zip"
sed -n 's/.*<public type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*/com.jaldara.uk:\1\/\2 = \3/p' src/main/res/values/public.xml > "$out/stable-ids.txt"
rm -rf "$java" && mkdir -p "$java"
aapt2 link -o "$apk" -I "$fw" --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --stable-ids "$out/stable-ids.txt" --java "$java" --extra-packages "$packages" $libs "$out/app.zip"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, an attribute of API 31 that framework-res 29
# lacks: it points at the slot of the library's own lStar, which color lists here leave unset.
find "$java" -name R.java -exec sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar=([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
