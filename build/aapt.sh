#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aars: their classes go on the class path
# (androidx.test's on the test class path), their res beside the app's. Debian's aapt then makes R
# for the app and each library package and the resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  rm -rf "$d" && mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  case $name in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p $out
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d $out -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # What Debian's aapt rejects: <id name=…/>, a format on a framework attr, a forward @id/.
    find "$d/res" -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr) format="[^"]*"( name="android:)/\1\2/g' -e 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixdemex.cpstest\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
