set -e
# The resource step (android-build.md): unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes on the class path, patches two aapt2-only forms and runs Debian's aapt for R and the
# packaged resources that Robolectric reads.
T=target; mkdir -p $T/generated-sources/r $T/classes
for f in $T/aar/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] && continue; mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -q -o ../$n.aar)
  [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar -x "META-INF/MANIFEST.MF"); done
sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' $T/aar/*/res/values/values.xml
grep -rl 'android:lStar' $T/aar/*/res | xargs -r sed -i '/android:lStar/d'
S="-S src/main/res"; [ -d stubs/res ] && S="$S -S stubs/res"
for d in $T/aar/*/res; do S="$S -S $d"; done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
# Library packages that get an R; utilcode's R$string is in the first commit. Stand-ins' packages follow.
P=$(for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m; done | grep -vx com.blankj.utilcode | sort -u)
[ -d stubs/res ] && P="$P $(cat stubs/res/.packages 2>/dev/null)"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(echo $P | tr ' ' ':')
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.bririro.onechat\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
