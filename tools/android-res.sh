#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar (and target/test-aar) into
# something kotlinc, javac and Robolectric can use (called from pom.xml, phase generate-sources):
#   1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (test-only AARs -> target/test-classes)
#   2. aapt (Debian package 'aapt', v10) links src/main/res + every AAR's res (+ assets) into
#      target/resources.ap_ and writes R.java for the manifest package, the extra packages given
#      as $3 and every AAR package whose classes use their own R, into target/generated-sources/r.
# Usage: android-res.sh <basedir> <builddir> <extra-packages a:b:c>
set -euo pipefail
base=$1 build=$2 extra=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aars=$build/aars gen=$build/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

unjar() { # <dest> <aar-dir>...
  local dest=$1; shift; mkdir -p "$dest"
  for d in "$@"; do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
  return 0
}
shopt -s nullglob
# unzip each copied .aar into target/aars/<name>/ and target/test-aars/<name>/
for kind in aar test-aar; do
  rm -rf "$build/${kind}s"
  for f in "$build/$kind"/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$build/${kind}s/$n"; unzip -qo "$f" -d "$build/${kind}s/$n"
  done
done
unjar "$build/classes" "$aars"/*
unjar "$build/test-classes" "$build"/test-aars/*

# Packages that already have a hand-written R / R$x class in the sources get no generated R.
handwritten=" $(cd "$base/src/main/java" && find . -name 'R.java' -o -name 'R$*.java' | sed 's|^\./||; s|/[^/]*$||; s|/|.|g' | sort -u | tr '\n' ' ')"
pkgs=() res=() assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
for p in ${extra//:/ }; do pkgs+=("$p"); done
for d in "$aars"/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  # R for the AAR's package only if its classes use it (R.java is ~2 MB per package)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ -s "$d/R.txt" ] && { unzip -p "$d/classes.jar" || true; } | grep -qaF "${p//.//}/R\$"; then
    pkgs+=("$p")
  fi
done
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | while read -r p; do
  case "$handwritten" in *" $p "*) echo "android-res: no R for $p (hand-written R present)" >&2;; *) echo "$p";; esac
done | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra_pkgs" \
  -J "$gen" \
  -F "$build/resources.ap_"
echo "android-res: $(find "$gen" -name R.java | wc -l) R.java files, $(( ${#res[@]} / 2 )) AAR res dirs -> $build/resources.ap_"
