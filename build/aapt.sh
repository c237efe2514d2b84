#!/usr/bin/env bash
# Makes every R the sources import, and the resource package Robolectric loads, from src/main/res and the AARs' res.
set -e
cd "$(dirname "$0")/.."
B=$1
G=$B/generated-sources/r
mkdir -p "$G" "$B/test-classes/com/android/tools"
S=""
for r in "$B"/aar/*/res; do [ -d "$r" ] && S="$S -S $r"; done
A=""
[ -d src/main/assets ] && A="-A src/main/assets"
PKGS=com.ralrobex.lib_base:com.ralrobex.beltevio_api:com.ralrobex.lib_report:com.ralrobex.lib_common:com.beltevio.module_wallet:com.beltevio.module_welfare:com.dalsanex.module_wifi:com.dalsanex.lib_common_ad:com.weltetro.module_turntable:android.support.v7.appcompat:android.support.compat:android.support.v7.cardview:android.support.constraint:android.support.v7.recyclerview:android.support.coordinatorlayout:android.support.fragment:android.support.coreui:android.support.coreutils:android.support.graphics.drawable:com.bumptech.glide
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
    -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$B/resources.ap_" --extra-packages $PKGS
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.ralrobex.module_main
P
