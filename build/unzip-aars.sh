#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR that Maven copied to $1/aar, put all their classes in
# $1/aar/classes (the compiler's and the tests' class path), then build/aapt.sh makes R from their res/.
set -e
B=$1
cd "$B/aar"
mkdir -p classes
for f in *.aar; do
    d=${f%.aar}
    [ -f "$d/classes.jar" ] && [ "$d/classes.jar" -nt "$f" ] && continue
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "../$f" && touch classes.jar)
    (cd classes && unzip -qo "../$d/classes.jar" -x 'META-INF/*')
done
cd - > /dev/null
bash "$(dirname "$0")/aapt.sh" "$B"
