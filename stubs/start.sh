#!/usr/bin/env bash
# Starts what the tests and the example need, in the background, and waits until each answers:
#  - Azurite, standing in for Azure blob storage, on 127.0.0.1:10000 (in memory);
#  - the CA Cloud web service stand-in (stubs.CACloudServiceStandIn) on 127.0.0.1:$CACLOUD_PORT
#    (8090 when unset).
# It installs Azurite (npm ci) when it is missing and builds the classes first.
# "bash stubs/start.sh stop" stops what it started.
set -eu
cd "$(dirname "$0")"
port=${CACLOUD_PORT:-8090}

stop() {
    if [ -f .pids ]; then
        kill $(cat .pids) 2>/dev/null || true
        for pid in $(cat .pids); do
            while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
        done
        rm -f .pids
    fi
}
if [ "${1:-}" = stop ]; then
    stop
    exit 0
fi
stop

[ -d node_modules ] || npm ci --no-audit --no-fund
(cd .. && mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt)

node_modules/.bin/azurite-blob --blobHost 127.0.0.1 --blobPort 10000 --inMemoryPersistence \
    --skipApiVersionCheck --silent --disableTelemetry > ../target/azurite.log 2>&1 &
echo $! >> .pids
java -Dcacloud.port="$port" -cp "../target/classes:$(cat ../target/classpath.txt)" stubs.CACloudServiceStandIn \
    > ../target/cacloud.log 2>&1 &
echo $! >> .pids

wait_for() {
    for _ in $(seq 60); do
        curl -s -o /dev/null "$1" && return 0
        sleep 1
    done
    echo "$2 does not answer at $1" >&2
    stop
    exit 1
}
wait_for "http://127.0.0.1:10000/devstoreaccount1?comp=list" Azurite
wait_for "http://127.0.0.1:$port/CAD2DService?wsdl" "The CA Cloud stand-in"
echo "Azurite and the CA Cloud stand-in are running"
