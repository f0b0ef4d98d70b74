#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric, on a clean checkout: installs Debian's aapt
# and android-framework-res first when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
mvn -B test "$@"
