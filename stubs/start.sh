#!/usr/bin/env bash
# Start of the stand-in host (Fabric Loader's and Minecraft's part): builds the mod with its
# stand-ins, then runs the client in a GLFW window under Xvfb, from the folder run/.
# Input lines are read from standard input (`help` lists them); keys and mouse come from xdotool
# on the DISPLAY the host prints.
set -e
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests package dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/cp.txt
mkdir -p run
cd run
exec xvfb-run -a -s "-ac -screen 0 1280x720x24" java -cp "../target/classes:$(cat ../target/cp.txt)" host.Main "$@"
