#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX/Material/... AARs that
# dependency:copy-dependencies left in target/aars, puts their classes on the class path
# (target/classes), links the app's and the libraries' resources with Debian's aapt into R.java
# and target/resources.ap_, and tells Robolectric where they are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.Pelvotix.Satellite.dish.finder.dishpointer.apps
# Libraries with resources, those that depend on others first (aapt lets earlier -S dirs win).
ORDER="material lottie android-gif-drawable glide constraintlayout cardview appcompat
  appcompat-resources viewpager2 recyclerview coordinatorlayout transition fragment activity
  drawerlayout customview vectordrawable-animated vectordrawable lifecycle-runtime savedstate core"

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-aar-classes"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$name" in
      monitor-*|espresso-idling-resource-*) unzip -q -o "$jar" -d "$T/test-aar-classes" ;;
      *) unzip -q -o "$jar" -d "$T/classes" ;;
    esac
  done
done

# aapt v1 rejects three forms in these libraries' resources; mend the unpacked copies.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e '/<attr name="android:/ s# format="[^"]*"##' {} +
find "$T/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

res_args=() packages=()
ordered() {
  for lib in $ORDER; do ls -d "$T"/aar/"$lib"-[0-9]* 2>/dev/null || true; done
  ls -d "$T"/aar/*
}
for dir in $(ordered | awk '!seen[$0]++'); do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package "$APP_PACKAGE" --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
