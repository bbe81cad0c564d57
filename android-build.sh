#!/usr/bin/env bash
# Called by maven-antrun-plugin (generate-sources): bash android-build.sh TARGET FRAMEWORK_RES MVN LOCAL_REPO
# 1. fetches android-deps.txt (each with a *:* exclusion: Maven can't walk the androidx POMs)
# 2. unzips their classes into target/classes, test-only ones into target/test-classes
# 3. aapt over src/main/res + every AAR's res/ -> R.java of every package + target/app-resources.ap_
set -euo pipefail
shopt -s nullglob
exec 2>&1   # the pom's <exec outputproperty> captures both; <fail> prints them
T=$1 FRAMEWORK_RES=$2 MVN=$3 REPO=$4
D=$T/android-deps
APP_PACKAGE=com.renvono.resistancecalculator
EXTRA_PACKAGES=(com.renvono.sharedcomponents)   # our own second R package

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res unzip"; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install aapt android-framework-res unzip"; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install aapt android-framework-res unzip"; exit 1; }

rm -rf "$D" "$T/aars" "$T/generated-sources/r"
mkdir -p "$D" "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# android-deps.txt: group:artifact:version[:type], a leading "test" = test scope
x='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
  while read -r a b; do
    case $a in ''|'#'*) continue;; test) s=test a=$b;; *) s=compile;; esac
    IFS=: read -r g n v t <<<"$a"
    echo "<dependency><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>${t:-jar}</type><scope>$s</scope>$x</dependency>"
  done <android-deps.txt
  echo '</dependencies></project>'; } >"$D/pom.xml"
off=; case " ${MAVEN_CMD_LINE_ARGS-} " in *" -o "*|*" --offline "*) off=-o;; esac   # outer mvn -o
"$MVN" -q -B $off "-Dmaven.repo.local=$REPO" -f "$D/pom.xml" \
  org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
  -Dmdep.prependGroupId=true -Dmdep.useSubDirectoryPerScope=true "-DoutputDirectory=$D"

res_args=()
for scope in compile test; do
  classes_dir="$T/classes"; [ $scope = test ] && classes_dir="$T/test-classes"
  # plain jars first, so that AAR classes win on overlap (as when the jars were pom dependencies)
  for jar in "$D/$scope"/*.jar; do unzip -qq -o "$jar" -d "$classes_dir"; done
  for aar in "$D/$scope"/*.aar; do
    d="$T/aars/$(basename "$aar" .aar)"
    mkdir -p "$d"
    # exit code 11 = some of the named entries are not in this archive (no res/, no libs/)
    unzip -qq -o "$aar" classes.jar AndroidManifest.xml 'res/*' 'libs/*' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes_dir"; fi
    done
    # the R package of a library is the package attribute of its manifest
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA_PACKAGES+=("$pkg")
    if [ -d "$d/res" ]; then
      # aapt1 can't read two things that AARs built with aapt2 contain:
      #  - android:lStar (API 31) is unknown to the API 29 framework-res.apk (androidx.core): drop it
      #  - the <id name="x"/> shorthand (activity, lifecycle, savedstate, ...): rewrite as <item type="id">
      for f in $(grep -rlE 'android:lStar|<id ' "$d/res" || true); do
        sed -i -e '/android:lStar/d' -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
      done
      res_args+=(-S "$d/res")
    fi
  done
done

extra=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

# -S order = priority: app res (both own packages) first, then the libraries
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/app-resources.ap_"
