#!/usr/bin/env bash
# Starts Debian's mosquitto on loopback (port 1883) unless a broker already listens there.
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  printf 'listener 1883 127.0.0.1\nallow_anonymous true\n' > /tmp/smartvision-mosquitto.conf
  mosquitto -d -c /tmp/smartvision-mosquitto.conf
  sleep 1
fi
