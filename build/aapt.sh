#!/usr/bin/env bash
# Build step (generate-sources): unpacks the Android libraries that the pom copied to target/aar,
# puts their classes on the classpath, and runs Debian's aapt over src/main/res and the libraries'
# res to make R (target/generated-sources/r) and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/lib" && mkdir -p "$T/lib" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # unpack ARCHIVE CLASSES_DIR: a jar, or an aar whose res joins the aapt run
  case $1 in
    *.jar) unzip -qo "$1" -d "$2" ;;
    *.aar)
      local d=$T/lib/$(basename "$1" .aar)
      unzip -qo "$1" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
      if [ -d "$d/res" ]; then
        # Debian's aapt compiles against API 29 and reads an older resource syntax.
        rm -rf "$d"/res/*-v3?
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        RES+=(-S "$d/res")
      fi ;;
  esac
}

RES=()
for a in "$T"/aar/*; do unpack "$a" "$T/classes"; done
for a in "$T"/aar-test/*; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

PKGS=com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget
PKGS+=:androidx.core:androidx.transition:androidx.recyclerview:androidx.fragment:androidx.cardview
PKGS+=:androidx.coordinatorlayout:androidx.drawerlayout:androidx.swiperefreshlayout:androidx.viewpager2
PKGS+=:androidx.savedstate:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.startup
PKGS+=:androidx.databinding.library:cn.pedant.SweetAlert:com.pnikosis.materialishprogress:com.bumptech.glide
PKGS+=:com.google.android.gms.base:com.google.android.gms.common

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -J "$T/generated-sources/r" -F "$T/resources.apk" --extra-packages "$PKGS"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.cp.royalgroup
EOF
