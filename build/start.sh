#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) from its launcher, prints what the main screen
# shows and writes a PNG of it (target/start/main.png). Starts the stand-in server in-process when
# none is running.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
