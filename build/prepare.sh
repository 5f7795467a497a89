#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, antrun): unpacks the AARs' classes, copies the sources less
# excludes.txt, and has Debian's aapt make the R classes and the resource apk that Robolectric loads.
set -euo pipefail
T=target; G=$T/generated
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes (and their jars) into one folder on the class path; each AAR's res and manifest kept aside.
mkdir -p $T/aar-x $T/aar-classes
new=0
for a in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"; new=1
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || true
  done
done
if [ $new = 1 ]; then python3 build/jetify.py $T/aar-classes; fi

# 2. The sources that compile: src/main/java and src/test/java less the files listed in excludes.txt.
rm -rf $G/src $G/test; mkdir -p $G/src $G/test
grep -v '^\s*\(#\|$\)' excludes.txt | sed 's#^#./#' > $T/excludes.lst || true
tar -C src/main/java -cf - --exclude-from=$T/excludes.lst . | tar -C $G/src -xf -
[ -d src/test/java ] && tar -C src/test/java -cf - --exclude-from=$T/excludes.lst . | tar -C $G/test -xf -

# 3. R and the resource apk.
python3 build/aarres.py $T/aar-x $T/aar-res > $T/aar-res.args
rm -rf $G/r; mkdir -p $G/r
aapt package -f -m --non-constant-id --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $(cat $T/aar-res.args) \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I $FRAMEWORK -J $G/r -F $T/resources.ap_
# core reads ColorStateListItem_android_lStar, an attr that aapt's API 29 framework doesn't have: alias it to core's own
for f in $(grep -rl "int ColorStateListItem_lStar" $G/r); do
  sed -i 's/\(\s*\)public static int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' "$f"
done
# an R that the sources hold already (an empty one kept from the original build) is not made twice
(cd $G/r && for r in $(find . -name R.java); do [ -f ../src/$r ] && rm "$r"; done; true)

# BuildConfig as the Android build makes it for the release build of the "ewa" flavour (the module name the
# generated Dagger code was compiled under, app_ewaRelease)
mkdir -p $G/r/com/alnetor/ewaapp
cat > $G/r/com/alnetor/ewaapp/BuildConfig.java <<JAVA
package com.alnetor.ewaapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alnetor.ewaapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ewa";
}
JAVA

# 4. Robolectric reads the app's manifest and resource apk from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.alnetor.ewaapp
PROPS
