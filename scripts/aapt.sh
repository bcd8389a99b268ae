#!/bin/bash
# Links app res + every unpacked AAR's res with aapt1; generates library R.java files,
# checks the committed app R.java against aapt's ids, writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
AARS=$T/aars
GEN=$T/generated-sources/aapt
OUT=$T/aapt
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL=${2:-}   # Robolectric's android-all jar: ids of framework attrs newer than $FRAMEWORK
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$AARS" "$BASE/src/main/assets"

FW_ATTRS=$OUT/framework-attrs.txt
aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$FW_ATTRS"

# Unzip each AAR copied by dependency:copy-dependencies into target/aars/<artifactId>-<version>/
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  sum=$(cksum < "$f"); mkdir -p "$d"; touch "$d/.seen"
  [ -f "$d/.stamp" ] && [ "$(cat "$d/.stamp")" = "$sum" ] && continue
  rm -rf "$d"; mkdir -p "$d"; touch "$d/.seen"; (cd "$d" && jar xf "$f")
  # AAPT2-era syntax that aapt1 rejects: <id name=".."/> and a format on android: attrs in styleables
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-*   # API 31+ qualifiers: framework-res 29 rejects them
    # <attr name="android:X"/> in a styleable where framework-res 29 has no X (core 1.7+: android:lStar):
    # declare a local stand-in attr aapt1_android_X; its id is swapped for the real one in R.java below
    for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$d/res" | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$FW_ATTRS"); do
      grep -rlE "name=\"android:$a\"" "$d/res" | xargs sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"aapt1_android_$a\" format=\"boolean|color|dimension|enum|flags|float|fraction|integer|reference|string\"/>#g"
    done
    # aapt1 needs an id declared before a layout uses "@id/x" (AAPT2 accepts forward references)
    ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$d/res" | sed -E 's#@\+?id/##' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  fi
  echo "$sum" > "$d/.stamp"
done
rm -rf "$T/aar-files"   # copy-dependencies refills it on every build, so stale versions drop out
for d in "$AARS"/*/; do [ -f "$d/.stamp" ] && [ -f "$d/.seen" ] || rm -rf "$d"; rm -f "$d/.seen"; done

APP_R=$BASE/src/main/java/$(echo "$APP_PKG" | tr . /)/R.java
flatten() { # prints type/name=decimal for int fields of an R.java
  awk 'function hex(h,  i,n,c) { n=0; h=tolower(substr(h,3)); for (i=1;i<=length(h);i++) { c=index("0123456789abcdef", substr(h,i,1))-1; n=n*16+c }; return sprintf("%.0f", n) }
       /static final class|static class/ { for (i=1;i<=NF;i++) if ($i=="class") t=$(i+1); next }
       /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
         match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/); s=substr($0,RSTART+4,RLENGTH-4)
         split(s, kv, /[ =]+/); v=kv[2]; if (v ~ /^0x/) v=hex(v); if (t!="styleable") print t "/" kv[1] "=" v }' "$1" | sort
}

# aapt1 aborts unless "attr" is type 0x01 ("First type is not attr!"); AAPT2 ids (as in the committed
# R.java) put anim at 0x01 and attr later. Link with the two type ids swapped in public.xml, then swap
# them back in the .ap_ (ArscTypeRemap.java) and in the generated R.java files.
ATTR_T=$(flatten "$APP_R" | awk -F= '/^attr\// && !done { printf "%02x", int($2 / 65536) % 256; done = 1 }')
ATTR_T=${ATTR_T:-01}
swap() { sed -i -E "s/0x7f01([0-9a-fA-F]{4})/0x7fXX\1/g; s/0x7f${ATTR_T}([0-9a-fA-F]{4})/0x7f01\1/g; s/0x7fXX/0x7f${ATTR_T}/g" "$@"; }
APP_RES=$BASE/src/main/res
if [ "$ATTR_T" != 01 ]; then
  APP_RES=$OUT/app-res; cp -r "$BASE/src/main/res" "$APP_RES"
  for f in $(find "$APP_RES" -path '*/values*' -name 'public*.xml'); do swap "$f"; done
fi

res_args=(-S "$APP_RES")
pkgs=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.solralin.ad.core com.bigkoo.pickerview | sort -u | paste -sd: -)

# foregroundServiceType names newer than API 29 (microphone, specialUse) are unknown to aapt1: link without them
# (Robolectric reads the manifest itself, android_merged_manifest below)
sed -E 's# android:foregroundServiceType="[^"]*"##' "$MANIFEST" > "$OUT/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$OUT/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" -I "$FRAMEWORK" \
  --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages "$extra" -J "$GEN" -F "$OUT/aapt1.ap_" --output-text-symbols "$OUT"

if [ "$ATTR_T" != 01 ]; then
  java "$BASE/scripts/ArscTypeRemap.java" "$OUT/aapt1.ap_" "$OUT/resources.ap_" 0x01 0x$ATTR_T
  for f in $(find "$GEN" -name R.java); do swap "$f"; done
  swap "$OUT/R.txt"
else
  mv "$OUT/aapt1.ap_" "$OUT/resources.ap_"
fi

# stand-in attrs: give the library R.styleable arrays the real framework attr id, name the index field as AAPT2 does
for s in $(grep -oE 'int attr aapt1_android_[A-Za-z0-9_]+ 0x[0-9a-f]+' "$OUT/R.txt" | awk '{print $3 "=" $4}'); do
  a=${s%%=*}; a=${a#aapt1_android_}; local_id=${s#*=}
  [ -n "$ANDROID_ALL" ] || { echo "android:$a needs the android-all jar (2nd argument)"; exit 1; }
  real=$(javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | sed -nE "s/.* int $a = ([0-9]+);/\1/p")
  [ -n "$real" ] || { echo "android:$a: no such attr in $ANDROID_ALL"; exit 1; }
  real=$(printf '0x%08x' "$real")
  for f in $(grep -rl "aapt1_android_$a" "$GEN") "$OUT/R.txt"; do
    sed -i -E "/int\[\]|^ *0x/s/$local_id/$real/g; s/_aapt1_android_$a\b/_android_$a/g" "$f"
  done
  echo "aapt: android:$a -> $real (stand-in $local_id)"
done

# The app keeps its committed R.java: move aapt's one aside and check that every committed id matches.
APP_DIR=$GEN/$(echo "$APP_PKG" | tr . /)
mv "$APP_DIR/R.java" "$OUT/app-R.java"; rmdir "$APP_DIR" 2>/dev/null || true
missing=$(comm -23 <(flatten "$APP_R") <(flatten "$OUT/app-R.java"))
if [ -n "$missing" ]; then echo "Committed R.java ids differ from aapt's:"; echo "$missing" | head -50; exit 1; fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: linked ${#res_args[@]} res dirs, R for $(echo "$extra" | tr : '\n' | wc -l) library packages"
