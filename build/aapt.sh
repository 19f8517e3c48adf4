#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes onto the main or test classpath)
# and runs Debian's aapt over the app's resources and theirs: the R class of every package and the
# resource apk that Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# Assets keep folders that start with "_" (the app's bundle is under apps/__UNI__APP_ID).
set -euo pipefail
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    d=$t/aar/x/$name
    unzip -q -o "$aar" -d "$d"
    dest=$t/test-classes
    [ -f "$t/aar/main/$name.aar" ] && dest=$t/classes
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        # Debian's aapt knows ids only in the <item type="id"> form.
        find "$d/res" -path '*values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets --ignore-assets '.*:*~' -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.apk
