set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
B=build
for a in androidx.{activity:activity:1.8.0,appcompat:appcompat{,-resources}:1.6.1,arch.core:core-runtime:2.2.0,coordinatorlayout:coordinatorlayout:1.2.0,core:core:1.12.0,drawerlayout:drawerlayout:1.0.0,fragment:fragment:1.6.2,lifecycle:lifecycle-{runtime,viewmodel,viewmodel-savedstate}:2.6.1,savedstate:savedstate:1.2.1,vectordrawable:vectordrawable:1.1.0,webkit:webkit:1.14.0}:aar org.apache.cordova:framework:10.1.1:aar androidx.{annotation:annotation:1.5.0,arch.core:core-common:2.2.0,collection:collection:1.1.0,lifecycle:lifecycle-common:2.6.1} org.jetbrains.kotlin:kotlin-stdlib:1.8.22 junit:junit:4.13.2 org.hamcrest:hamcrest-core:1.3 org.robolectric:{android-all:13-robolectric-9030017,robolectric:4.18.1{:pom,}}; do
  mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$B
done
mvn -q dependency:copy-dependencies -f $B/robolectric-4.18.1.pom -DoutputDirectory=.
for f in $B/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  mv $d/classes.jar $d.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && p=$p:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
done
(cd $B; unzip -qo android-all-*.jar resources.arsc; jar cfM arsc.apk resources.arsc)
aapt2 compile --dir $C/res -o $B/capacitor.zip
aapt2 compile --dir src/main/res -o $B/app.zip
aapt2 link -o $B/app.apk -I $B/arsc.apk --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java $B/r --extra-packages com.getcapacitor.android$p $B/*.zip
rm -r $B/r/com/valtarix
javac -d $B/c -cp "$B/*" $(find $C/java src/*/java $B/r -name '*.java')
java -cp "$B/c:$B/*:src/test/resources" org.junit.runner.JUnitCore com.valtarix.shop.MainActivityTest
