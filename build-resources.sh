#!/bin/bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aar-test (all of them) and
# target/aar (the app's own), puts their classes on the class path, makes R.java and the resource
# package with Debian's aapt from the app's res and the app's AARs' res, and tells Robolectric where
# they are. Arguments: the build directory and framework-res.apk.
set -e
t=$1; res="-S src/main/res"; pkgs=
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aar-test/*.aar; do
  b=$(basename $a); n=$t/aar-test/${b%.aar}; mkdir -p $n; (cd $n && jar xf $a)
  out=$t/test-classes
  if [ -e $t/aar/$b ]; then
    out=$t/classes
    if [ -n "$(ls -A $n/res 2>/dev/null)" ]; then
      res="$res -S $n/res"
      pkgs=$pkgs:$(grep -o 'package="[^"]*"' $n/AndroidManifest.xml | cut -d'"' -f2)
    fi
  fi
  [ -f $n/classes.jar ] && (cd $out && jar xf $n/classes.jar)
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -M src/main/AndroidManifest.xml $res \
  -I $2 -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.brimetec.alphabetnumber\n' \
  $PWD/src/main/AndroidManifest.xml $t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
