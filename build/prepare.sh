#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for (run by exec-maven-plugin at generate-sources):
#  1. unpack each AAR: classes.jar onto the class path (target/classes, test-only AARs to target/test-classes),
#     the SmartRefreshLayout jars relocated from android.support to androidx with jarjar;
#  2. copy each AAR's res/ with the three edits Debian's aapt 1 needs;
#  3. aapt: R.java for the app and every library package, and the resource APK Robolectric reads;
#  4. com/android/tools/test_config.properties on the test class path.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar
rm -rf "$target/generated-sources/r/cn"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar classes-dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        case $name in
            refresh-*)
                java -cp "$target/tools/*" org.pantsbuild.jarjar.Main process "$base/build/jarjar-rules.txt" "$dir/classes.jar" "$dir/relocated.jar"
                mv "$dir/relocated.jar" "$dir/classes.jar";;
        esac
        unzip -q -o "$dir/classes.jar" -d "$2"
    fi
}

packages=()
res_args=()
for aar in "$target"/aar-files/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$work/$(basename "$aar" .aar)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
for aar in "$target"/aar-test-files/*.aar; do
    [ -e "$aar" ] && unpack "$aar" "$target/test-classes"
done
rm -rf "$target/classes/META-INF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^cn\.zenmelia\.app\.dilkan$' | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=cn.zenmelia.app.dilkan
EOF
