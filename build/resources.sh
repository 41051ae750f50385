#!/bin/bash
# Unpacks the AAR dependencies onto the class paths and compiles the resources with Debian's aapt:
# target/resources.ap_ for Robolectric, R.java for the app's and the libraries' packages, and the
# copies of R that the code imports as AppResources and ResourceIds.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aars/unpacked $T/aars/res $T/generated-sources/r $T/no-sourcepath

# R classes that the first commit holds: the build writes none of these packages.
HELD=" androidx.arch.core androidx.cardview androidx.cursoradapter androidx.documentfile androidx.emoji2 androidx.emoji2.viewsintegration androidx.exifinterface androidx.interpolator androidx.lifecycle.livedata androidx.lifecycle.livedata.core androidx.lifecycle.process androidx.lifecycle.runtime androidx.lifecycle.service androidx.lifecycle.viewmodel androidx.lifecycle.viewmodel.savedstate androidx.localbroadcastmanager com.tencent.mm.opensdk io.reactivex.android "

LIBRES=()
LIBPKGS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$T/aars/unpacked/$name
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -x 'META-INF/*' -d $dest >/dev/null
      for jar in "$out"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $dest >/dev/null; done
      if [ -d "$out/res" ]; then
        # Mechanical rewrites that aapt v1 needs to read newer library resources.
        cp -r "$out/res" $T/aars/res/$name
        find $T/aars/res/$name -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
        find $T/aars/res/$name -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$out"
    fi
    [ $scope = main ] || continue
    if [ -d $T/aars/res/$name ] && [ -n "$(ls -A $T/aars/res/$name)" ]; then LIBRES+=(-S $T/aars/res/$name); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [[ "$HELD" != *" $pkg "* ]] && LIBPKGS+=($pkg)
  done
done

# Packages that import R, AppResources or ResourceIds, or use them unqualified.
SRC=src/main/java
imports() { grep -rhoE "^import [a-zA-Z0-9_.]+\.$1;" $SRC stubs 2>/dev/null | sed -E "s/import (.*)\.$1;/\1/" | sort -u; }
APPPKGS=$( (imports R; sed -n "s/^R //p" build/r-packages.txt 2>/dev/null) | grep -v '^vch.qfq.raise_chickens$' | sort -u)
EXTRA=$(printf '%s\n' ${APPPKGS} ${LIBPKGS[@]+"${LIBPKGS[@]}"} | grep -vxF -f <(tr ' ' '\n' <<<"$HELD" | sed '/^$/d') | sort -u | paste -sd:)

STAMP=$T/resources.stamp
if [ ! -f $STAMP ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build -newer $STAMP -print -quit 2>/dev/null)" ]; then
  rm -rf $T/r-raw && mkdir -p $T/r-raw
  ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res ${LIBRES[@]+"${LIBRES[@]}"} "${ASSETS[@]}" \
    -I $FRAMEWORK --extra-packages "$EXTRA" -J $T/r-raw -F $T/resources.ap_
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  cp -r $T/r-raw/. $T/generated-sources/r/
  # AppResources and ResourceIds: copies of the app's R with the class renamed.
  R=$T/r-raw/vch/qfq/raise_chickens/R.java
  for cls in AppResources ResourceIds; do
    for pkg in $(imports $cls; sed -n "s/^$cls //p" build/r-packages.txt 2>/dev/null); do
      d=$T/generated-sources/r/${pkg//.//}; mkdir -p $d
      sed -e "s/^package vch.qfq.raise_chickens;/package $pkg;/" -e "s/public final class R {/public final class $cls {/" \
          -e "s/private R()/private $cls()/" $R > $d/$cls.java
    done
  done
  touch $STAMP
fi
