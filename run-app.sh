#!/bin/bash
# Starts the app's launcher activity under Robolectric (no device, no emulator), prints its view tree
# and writes a PNG of the screen. JVM options may follow, e.g. -Dapp.seconds=5 (main-looper time to let
# pass first) or -Dapp.screenshot=screen.png (default target/app.png).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="\${robolectric.args} $* -cp %classpath org.junit.runner.JUnitCore com.galtatia.bingors.LaunchApp"
