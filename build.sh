set -e
C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies
cd target
for a in dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ] || continue
S="$S -S $d/res"
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
mkdir -p gen
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../$C/res $S -A ../src/main/assets -A ../$C/assets -I dependency/android-all* --extra-packages ${P#:} --custom-package com.getcapacitor.android -J gen -F app.apk
javac -nowarn -d classes -cp 'dependency/*:classes' $(find ../$C/java gen ../src -name '*.java')
java -cp 'classes:dependency/*:../src/test/resources' org.junit.runner.JUnitCore com.dorlera.driver.MainActivityTest
