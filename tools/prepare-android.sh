#!/usr/bin/env bash
# Does for the Maven build what Maven can't do for Android (run by maven-antrun-plugin in
# generate-sources): copies src/main/java less build-exclusions.txt to target/included-sources,
# unpacks the AARs that maven-dependency-plugin copied to target/aar (classes into target/classes,
# res/ mended for Debian's older aapt), makes R classes and the resource APK with aapt, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target

# 1. Sources less the exclusion list: exact paths, or patterns with * (which also matches /).
rm -rf "$T/included-sources" && mkdir -p "$T/included-sources"
declare -A exact=()
patterns=()
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == *'*'* ]]; then patterns+=("$line"); else exact[$line]=1; fi
done < build-exclusions.txt
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
while read -r f; do
  [ -n "${exact[$f]:-}" ] && continue
  for p in "${patterns[@]+"${patterns[@]}"}"; do [[ $f == $p ]] && continue 2; done
  echo "$f"
done < "$T/all-sources.txt" > "$T/included-sources.txt"
tar -C src/main/java -cf - -T "$T/included-sources.txt" | tar -C "$T/included-sources" -xf -

# 2. AARs: classes to target/classes, resources mended, packages collected.
rm -rf "$T/classes" "$T/aar-unpacked" && mkdir -p "$T/classes" "$T/aar-unpacked"
res_args=(); packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar-unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$T/classes" || [ $? -eq 11 ]  # 11: an empty jar
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Older aapt: ids declared as <item>, no API 31 attribute, no format on framework attributes,
    # and ids referenced in layouts before they are declared.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. R classes for the app and every library package, and the resource APK.
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.gardazo.fonts' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

# 4. Robolectric finds the app's resources and manifest through this file.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.gardazo.fonts
PROPS
