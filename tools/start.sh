#!/usr/bin/env bash
# Starts the program: the MQTT broker, then the app under Robolectric from its launcher activity with the platform
# stand-in up (src/test/java/com/rensatec/smartvision/overseas/StartApp.java). Prints the screens it opens, the
# one it lands on with its texts, and saves target/screenshot.png.
# Options: --session (a later launch, the demo user signed in), --region N (with --session; default 1).
cd "$(dirname "$0")/.."
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --session) props+=(-Dstart.session=true);;
    --region) props+=(-Dstart.region="$2"); shift;;
  esac
  shift
done
bash tools/broker.sh
mkdir -p target
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.quiet=false \
  -Dtest.args="-Dstart.screenshot=$PWD/target/screenshot.png ${props[*]}" \
  2>&1 | grep -E '^(started|opened|landed|texts|screenshot|platform stand-in)|FAIL|ERROR|Exception' | grep -v WARN
