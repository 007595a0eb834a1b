#!/usr/bin/env bash
# Starts the app under Robolectric (after ./build.sh has built it once): the application, then
# MainActivity from the launcher unless a step hands it an intent; then runs the given steps:
#   --send FILE [FILE...]  another app shares the PDF(s) with MainActivity (SEND / SEND_MULTIPLE)
#   --view FILE          another app opens the PDF with MainActivity (VIEW)
#   --open ID            OPEN_DOCUMENT of a stored document id
#   --broadcast ACTION   BOOT_COMPLETED, TIMEZONE_CHANGED or REMIND to the reminder receiver
#   --widget [NAME]      place a document widget, configure it (tapping the document NAME) and show it
#   --tile               add the quick settings tile and show it; --tile-click also taps it
#   --click TEXT         tap the control that shows TEXT or has it as its description (--long-click: long-press)
#   --type TEXT          type TEXT into the focused text field, or the only one
#   --swipe left|right   swipe the pager on screen to its next (left) or previous page
#   --pick FILE          answer the next document picker (open or create) with FILE
# Each argument is one word of the step: quote texts with spaces (--click "Manage tags").
# Screenshots go to target/screenshots.
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$(printf '%s\n' "$@")"
