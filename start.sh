#!/usr/bin/env bash
# Starts the app under Robolectric (after ./build.sh has built it once), then runs the given steps:
#   --broadcast ACTION   BOOT_COMPLETED, TIMEZONE_CHANGED or REMIND to the reminder receiver
#   --widget             place a document widget on the home screen and show it
#   --tile               add the quick settings tile and show it; --tile-click also taps it
# Screenshots go to target/screenshots.
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$*"
