#!/bin/bash
# Usage: sources.sh <basedir> <targetdir>
# Builds the compiled source tree: a link to every file under src/main/java except those that
# build/left-out.txt names (first field of each line; '#' starts a comment), in <targetdir>/src.
set -euo pipefail
BASE=$1; OUT=$2/src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
{ grep -v '^\s*\(#\|$\)' "$BASE/build/left-out.txt" || true; } | awk '{print $1}' | sed 's#^src/main/java/##' | sort -u > "$2/left-out.names"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort | comm -23 - "$2/left-out.names" |
  while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"; done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build, $(wc -l < "$2/left-out.names") left out"
