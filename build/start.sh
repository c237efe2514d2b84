#!/usr/bin/env bash
# Starts the backend replacement on a free loopback port, then the app under Robolectric (StartApp):
# the launcher screen, then each step given as an argument (a text to tap, back, home, launch, wait,
# stop-server), printing the top screen after each; the last one's picture is saved as start.png.
# The app's data stays in app-data between starts; what the backend took is printed at the end.
# Extra Maven options may be given in MVN_ARGS; START_DIR is where the steps, texts and picture go (target).
set -e
cd "$(dirname "$0")/.."
D=$(mkdir -p "${START_DIR:-target}" && cd "${START_DIR:-target}" && pwd)
javac -d "$D/server" $(find stubs/server/src -name '*.java')
java -cp "$D/server" backend.Server 0 stubs/server/data.json > "$D/server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 300); do grep -q 'listening on' "$D/server.log" && break; sleep 0.2; done
PORT=$(sed -n 's/.*listening on \([0-9]*\).*/\1/p' "$D/server.log")
[ -n "$PORT" ] || { echo "the backend replacement did not start:"; cat "$D/server.log"; exit 1; }
echo "backend replacement on http://127.0.0.1:$PORT/"
printf '%s\n' "$@" > "$D/start-steps.txt"
mvn -q -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapp.baseUrl="http://127.0.0.1:$PORT/" -Dstart.dir="$D" \
    -Dstart.server.pid=$SERVER -Dstart.data="$D/app-data" $MVN_ARGS \
    > "$D/start.log" 2>&1 || { cat "$D/start.log"; exit 1; }
cat "$D/start.txt"
echo "the backend replacement received:"
grep -v 'listening on' "$D/server.log" || true
