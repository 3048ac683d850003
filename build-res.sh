# Unpacks the AARs into target/classes and makes R and the resources apk that Robolectric loads.
set -e
cd target
for a in dependency/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  `printf ' -S %s' dependency/*/res` -I /usr/share/android-framework-res/framework-res.apk -J . \
  --extra-packages `grep -ho 'package="[^"]*' dependency/*/AndroidManifest.xml | cut -c10- | paste -sd:` -F app.apk
javac -nowarn -d classes `find . -name R.java`
mkdir -p classes/com/android/tools
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
