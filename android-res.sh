#!/bin/bash
# The part of the Android Gradle plugin's work that a Robolectric test run needs, for plain Maven.
# exec-maven-plugin runs it in generate-sources, after maven-dependency-plugin has written the list of
# AAR files to target/aars.txt.
#  1. unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, where kotlinc, javac
#     and surefire all see them (Maven puts no AAR on a class path);
#  2. rewrite the few aapt2-only spellings in the libraries' res/ that aapt v1 rejects;
#  3. link the app's res/ over all libraries' res/ with aapt v1 into target/resources.ap_ + R.java;
#  4. give each library package an R (library code reads its own R.styleable etc.), compile all R;
#  5. write com/android/tools/test_config.properties (test class path) for Robolectric.
# It also empties target/app-sources, which the pom's next step fills with the sources that build.
set -euo pipefail

base=$(cd "$(dirname "$0")" && pwd)
T=$base/target
FW=/usr/share/android-framework-res/framework-res.apk   # API 29 (Debian package android-framework-res)
MANIFEST=$base/src/main/AndroidManifest.xml
app=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

rm -rf "$T/aar" "$T/r-src" "$T/classes" "$T/app-sources"   # nothing stale after a change
mkdir -p "$T/aar" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"

res=(-S "$base/src/main/res")   # the first -S wins: the app's resources override the libraries'
pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true   # (no final newline in that file)
for f in "${aars[@]}"; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # resources only for API 30+ may name framework resources that API 29 lacks
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt v1 rejects <id name=".."/>, a format on a framework attr, and a fraction in <dimen>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt v1 does not know an id used (@id/x) before the line that declares it (@+id/x)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$app" ]; then pkgs+=("$p"); fi
done

# aapt2's <macro name="x">value</macro> (material 1.9+): write each @macro/x out as its value
defs=$(grep -rl '<macro ' "$T"/aar/*/res/values*/ || true)
if [ -n "$defs" ]; then
  grep -rlZ -e '@macro/' -e '<macro ' "$T"/aar/*/res | MACRO_DEFS="$defs" xargs -0 perl -0777 -pi -e '
    BEGIN { for my $f (split /\n/, $ENV{MACRO_DEFS}) { open my $h, "<", $f or die; local $/; my $t = <$h>;
            $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
    for my $i (1..5) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
    s{^[ \t]*<macro name="[^"]*">[^<]*</macro>[ \t]*\n}{}mg;'
fi

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${res[@]}" "${assets[@]}" \
  -J "$T/r-src" -F "$T/resources.ap_"

# Each library package gets an R whose inner classes extend the app's (made non-final here): the
# JVM finds a static field through the superclass, so androidx.appcompat.R.styleable.X is the app's
# R.styleable.X. (aapt's --extra-packages would write the whole R once per package: far slower.)
appR=$T/r-src/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$T/r-src/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$T/r-src/${p//.//}/R.java"
done
find "$T/r-src" -name R.java > "$T/r-src/files.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-src/files.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$app
EOF
