#!/usr/bin/env bash
# Stand-in for the school's mail server: GreenMail's standalone server from Maven Central, on this
# machine's loopback. SMTP on port 3025 with the sender account of config.properties, POP3 on
# 3110 to read what arrived (a recipient's login and password are both its address), and a page
# at http://127.0.0.1:8080/. Ctrl-C stops it.
set -eu
cd "$(dirname "$0")/.."
version=2.1.13
jar="$HOME/.m2/repository/com/icegreen/greenmail-standalone/$version/greenmail-standalone-$version.jar"
[ -f "$jar" ] || mvn -q dependency:get -Dartifact=com.icegreen:greenmail-standalone:$version
user=$(sed -n 's/^username=//p' config.properties)
password=$(sed -n 's/^password=//p' config.properties)
exec java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.pop3 -Dgreenmail.hostname=127.0.0.1 \
    -Dgreenmail.users="${user%@*}:$password@${user#*@}" -Dgreenmail.users.login=email \
    -jar "$jar"
