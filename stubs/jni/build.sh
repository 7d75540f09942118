#!/bin/sh
# Builds the native stand-ins (ServerAPI.c) into target/native (or the directory given as $1):
# libAutoServerAPI.so and libEventServerAPI.so. Run from anywhere; JAVA_HOME defaults to the JDK of javac.
set -e
cd "$(dirname "$0")/../.."
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
OUT=${1:-target/native}
mkdir -p "$OUT"
CC="gcc -shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
$CC -o "$OUT/libAutoServerAPI.so" stubs/jni/ServerAPI.c
$CC -DEVENT_SERVER_API -o "$OUT/libEventServerAPI.so" stubs/jni/ServerAPI.c
