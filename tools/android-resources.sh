#!/usr/bin/env bash
# Build step run by Maven (maven-antrun-plugin, phase generate-sources), from the project root.
# 1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
#    go into target/classes, its res/ into target/aar-res/<name>.
# 2. Rewrites the AARs' aapt2-style values so Debian's aapt (API 29 framework) reads them.
# 3. Writes target/AndroidManifest.xml: src/main/AndroidManifest.xml with each ${NAME} placeholder
#    replaced by the value of the Kotlin constant NAME in utils/ActivityActionUtils.kt.
# 4. Runs aapt over src/main/res and the AARs' res/: R classes for the app and every AAR package go to
#    target/generated-sources/r, the compiled resources to target/resources.ap_ (Robolectric loads it,
#    see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
AARS=$T/aars
RES=$T/aar-res
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$RES" "$GEN"

[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install aapt android-framework-res" >&2; exit 1; }

res_args=()
packages=()
for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$RES/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir/unpacked"
        unzip -q -o "$aar" -d "$dir/unpacked"
        for jar in "$dir"/unpacked/classes.jar "$dir"/unpacked/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
        done
        if [ -d "$dir/unpacked/res" ]; then
            cp -r "$dir/unpacked/res" "$dir/res"
            python3 tools/aar-res-rewrite.py "$dir/res"
        fi
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/unpacked/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ] && packages+=("$pkg")
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done

python3 - <<'PY'
import re
consts = dict(re.findall(r'const val (\w+)\s*=\s*"([^"]*)"',
                         open('src/main/java/br/com/lanlezo/checkout_movel/utils/ActivityActionUtils.kt').read()))
text = open('src/main/AndroidManifest.xml').read()
open('target/AndroidManifest.xml', 'w').write(re.sub(r'\$\{(\w+)\}', lambda m: consts[m.group(1)], text))
PY

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$T/AndroidManifest.xml" -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -A src/main/assets -F "$T/resources.ap_" \
    --extra-packages "$extra"
