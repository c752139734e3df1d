#!/usr/bin/env bash
# Run by the Maven build (antrun, generate-sources) after the AARs are copied to TARGET/aar-files.
# 0. unzips each AAR to TARGET/aars/NAME;
# 1. unpacks every AAR's classes.jar (and its libs/*.jar) into TARGET/classes;
# 2. links the app's res with the libraries' res through Debian's aapt into R.java files
#    (TARGET/generated-sources/r) and the resource package TARGET/resources.ap_;
# 3. writes com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
T=${1:-target}
cd "$(dirname "$0")/.."
APP=$PWD/src/main
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt and $FRAMEWORK are needed: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. the AARs
for aar in "$T"/aar-files/*.aar; do
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
done

# 1. library classes, into the output folder that javac and surefire put on the class path
if [ ! -f "$T/aar-classes.stamp" ] || [ -n "$(find "$T/aars" -mindepth 1 -maxdepth 1 -type d -newer "$T/aar-classes.stamp")" ]; then
  mkdir -p "$T/classes"
  for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  touch "$T/aar-classes.stamp"
fi

# 2. resources: aapt 10 reads <id name="x"/> in values only as <item type="id" name="x"/>, and
#    links against framework-res of API 29, so the libraries' folders for API 30 and up are left out;
#    the old support library's AARs (android.support, which the slidinguppanel library calls) give
#    only their classes: their res defines androidx core's attributes again
rm -rf "$T/aar-res" "$T/generated-sources/r"; mkdir -p "$T/aar-res" "$T/generated-sources/r"
args=() packages=()
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  case "$name" in support-compat|recyclerview-v7) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 || true)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' \
      -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$T/aar-res/$name")
  fi
done
assets=()
[ -d "$APP/assets" ] && assets=(-A "$APP/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$APP/AndroidManifest.xml" -S "$APP/res" "${args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

# 3. Robolectric's view of the build
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.dallelio.bluetube
PROPS
