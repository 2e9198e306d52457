#!/usr/bin/env bash
# The start command: builds the app, then runs the phone driver (host.Driver) over the steps in the file named,
# or over standard input when none is named.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.Driver "$@"
