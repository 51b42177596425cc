#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and links the app's resources with
# Debian's aapt (R for the app and every AAR package, the resource APK, Robolectric's config).
# Called by the pom in generate-sources: aapt.sh AAR_DIR TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
aars=$1; target=$2; framework=$3
base=$(pwd)
classes=$target/classes; testclasses=$target/test-classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$testclasses" "$gen" "$target/aar-unpacked"
res_args=(-S "$base/src/main/res"); packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir=$target/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    # the test runner's AARs go on the test class path only
    case "$name" in *.monitor|*.espresso-*) out=$testclasses ;; *) out=$classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]  # 11: nothing but META-INF
    done
    [ "$out" = "$testclasses" ] && continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvovik.co
PROPS
