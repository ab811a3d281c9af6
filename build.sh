set -e
mkdir -p target && cd target
if [ ! -d aar ]; then
  jars=$(java -cp "$1" coursier.cli.Coursier fetch -q -A aar,jar --reconciliation '*:*:relaxed' --bom androidx.compose:compose-bom:2024.12.01 \
    androidx.activity:activity-compose:1.9.3 androidx.compose.material3:material3-android: androidx.compose.material:material-icons-extended-android: \
    org.jetbrains.kotlin:kotlin-stdlib:2.2.21 androidx.compose.ui:ui-test-junit4-android:)
  mkdir -p aar classes/META-INF/services
  for f in $jars; do
    case $f in *.aar) d=aar/$(basename $f .aar); unzip -qo $f -d $d; f=$d/classes.jar; esac
    [ -f $f ] || continue
    unzip -qn $f -d classes
    for s in $(unzip -Z1 $f 'META-INF/services/?*' 2>/dev/null); do unzip -p $f $s >> classes/$s; done
  done
fi
sed -i 's/<id /<item type="id" /;/android:lStar/d' aar/*/res/values/values.xml
for d in aar/*/res; do S="$S -S $d" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${d%res}AndroidManifest.xml)"; done
aapt p -f -m -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $S --auto-add-overlay --extra-packages ${P#:} -J . -F res.apk
javac -nowarn -d classes $(find androidx -name R.java)
