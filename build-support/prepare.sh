#!/usr/bin/env bash
# What Android's build does before compiling, for this Maven build:
# - copies src/main/java, less the files that left-out.txt names, to target/kept-src;
# - unpacks each AAR (target/aars, copied there by maven-dependency-plugin) and puts its classes
#   on the class path (target/classes, which starts from them alone at each build);
# - runs Debian's aapt over src/main/res and each AAR's res: the resource package that Robolectric
#   reads and R for the app's packages and every AAR package;
# - writes BuildConfig, the kotlinx.android.synthetic view properties of each layout, and the
#   test_config.properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=ua.com.renritra
# R packages that the sources import beside the application's own.
APP_R_PACKAGES="ua.com.renritra.uicomponents ua.com.renritra.lib app.resources resources delivery base popup app.delivery"

mkdir -p $T/test-classes/com/android/tools $GEN
# target/classes starts from the AAR classes alone each time, so that no class of a file that has
# since gone into left-out.txt stays on the class path.
rm -rf $T/classes
[ -d $T/aar-classes ] || rm -rf $T/aar
mkdir -p $T/aar-classes

# 1. The sources that the build compiles.
rm -rf $T/kept-src && mkdir -p $T/kept-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' left-out.txt > $T/left-out.list
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort | grep -vxF -f $T/left-out.list > $T/kept.list || true
sed 's|^src/main/java/||' $T/kept.list | (cd src/main/java && xargs -r cp --parents -l -t ../../../$T/kept-src)

# 2. AARs: classes onto the class path, res and package kept for aapt.
RES_ARGS=()
EXTRA=()
# Only the AARs the build asks for now (target/aars keeps the copy of a version since changed).
sed -nE 's/^ *[^:]+:([^:]+):aar:([^:]+):.*/\1-\2/p' $T/aars.list > $T/aars.names
for aar in $T/aars/*.aar; do
    [ -e "$aar" ] || continue
    grep -qxF "$(basename "$aar" .aar)" $T/aars.names || continue
    dir=$T/aar/$(basename "$aar" .aar)
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qq -o "$jar" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true; }
            # Kotlin finds a library's top-level functions (the -ktx extensions) through its module file.
            [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true; }
        done
        # Debian's framework-res.apk predates the attributes of API 31 and later.
        [ -d "$dir/res" ] && find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
        # Debian's aapt reads <item type="id"> but not the newer <id> tag.
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
        # Nor android:lStar (API 31), which core 1.7+ names in ColorStateListItem: declared as the
        # library's own attribute, its styleable index keeps the name the library's classes read.
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<attr name="android:lStar"[[:space:]]*\/>/<attr name="android_lStar" format="float"\/>/g' {} +
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA+=("$pkg")
done
for p in $APP_R_PACKAGES; do EXTRA+=("$p"); done
cp -a $T/aar-classes $T/classes

# 3. Resources and R.
mkdir -p src/main/res
ASSETS=src/main/assets
[ -d $ASSETS ] || { ASSETS=$T/empty-assets; mkdir -p $ASSETS; }
rm -rf $GEN && mkdir -p $GEN
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I $FRAMEWORK -A $ASSETS -J $GEN -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${EXTRA[*]}")"

# 4. BuildConfig.
mkdir -p $GEN/ua/com/renritra
cat > $GEN/ua/com/renritra/BuildConfig.java <<JAVA
package ua.com.renritra;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final int VERSION_CODE = ${VERSION_CODE:-1};
    public static final String VERSION_NAME = "${VERSION_NAME:-1.0}";
}
JAVA

# 5. kotlinx.android.synthetic from the layouts.
python3 build-support/synthetic.py src/main/res $GEN $APP_PACKAGE $T/kept-src $T/classes

# 6. Where Robolectric finds the manifest, resources and assets.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$ASSETS
android_custom_package=$APP_PACKAGE
PROPS
