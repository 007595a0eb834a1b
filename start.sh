#!/usr/bin/env bash
# Starts the app under Robolectric (after ./build.sh has built it once), then runs the given steps:
#   --broadcast ACTION   BOOT_COMPLETED, TIMEZONE_CHANGED or REMIND to the reminder receiver
# Screenshots go to target/screenshots.
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$*"
