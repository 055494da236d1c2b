#!/usr/bin/env bash
# Builds the camera stand-ins (libipcsdk.so, libp2p.so, libffmpeg.so) for this machine into $1.
# JNI headers come from $JAVA_HOME, or from the JDK that javac belongs to.
set -euo pipefail
out=${1:?usage: build.sh <outdir>}
here=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(readlink -f "$(command -v javac)")")/..}
inc="-I$jdk/include -I$jdk/include/linux -I$here"
mkdir -p "$out"
for lib in ipcsdk p2p ffmpeg; do
  gcc -shared -fPIC -O2 $inc -o "$out/lib$lib.so" "$here/$lib.c" -lm -lpthread
done
