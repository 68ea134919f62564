#!/usr/bin/env bash
# Unpacks the AARs (copied to target/aar-files by Maven), puts their classes into target/classes where both
# compilers and the tests see them, links the app's and the libraries' resources with Debian's aapt2 into
# target/resources.apk with the R classes in target/generated-sources/r, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-zips" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-zips" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
# The dots indicator is fetched alone: its POM imports a BOM that Maven Central does not serve.
# dependency:get 2.8 fetches the file without reading the POM's imports, into the repository the POM hands in.
REPO=${1:-$HOME/.m2/repository}
DOTS=$REPO/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar
[ -f "$DOTS" ] || mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.8:get \
  -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -Dtransitive=false -Dmaven.repo.local="$REPO"
cp "$DOTS" "$T/aar-files/"
packages=()
library_zips=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-zips/$name.zip"
    library_zips+=(-R "$T/res-zips/$name.zip")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.lifecycle.runtime keeps the first commit's R class (src/main/java/androidx/lifecycle/runtime/R.java).
    if [ "$package" != androidx.lifecycle.runtime ]; then packages+=("$package"); fi
  fi
done
aapt2 compile --dir src/main/res -o "$T/res-zips/app.zip"
echo "com.zentetec.budget.expensemanager:id/view_tree_lifecycle_owner = 0x7f0a0342" > "$T/stable-ids.txt"
aapt2 link -o "$T/resources.apk" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" --auto-add-overlay \
  "${library_zips[@]}" -R "$T/res-zips/app.zip" --stable-ids "$T/stable-ids.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zentetec.budget.expensemanager
PROPS
