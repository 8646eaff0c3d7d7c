# Unpacks the AARs in target/aar into target/classes and makes R and target/res.apk with aapt.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done
  # The androidx resources repeat the support library's attributes; their R classes still come out.
  case $d in aar/androidx.*) ;; *) [ ! -d $d/res ] || S="$S -S $d/res";; esac
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p gen
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S -J gen --extra-packages ${P#:} -F res.apk
javac -d classes $(find gen -name R.java)
