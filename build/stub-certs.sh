#!/usr/bin/env bash
# Makes what points the app's host names at the stand-in server of stubs/server (not committed):
#   target/stub/server.p12  the stand-in's key and self-signed certificate, a SAN per host name
#   target/stub/trust.p12   a PKCS12 trust store holding that certificate
#   target/stub/hosts       a jdk.net.hosts.file mapping every host name to 127.0.0.1
# Skips the work when all three are there and name the same hosts. Password: changeit.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/stub
pass=changeit
# The hosts the app code names, and the CMS host of core/network/prismic/PrismicService.
hosts="api.backend.example api.service.example cms.backend.example api.example
papi.smartico.ai api.smartico.ai libs.smartico.ai demo.smartico.ai
api-stage.example backend.example backend.sample-host.example backend.sample.example
frontend.example frontend.sample-host.example frontend.sample.example web-stage.example
site-service-stage.backend.example casino-site.example games-portal.example games.example
app-host.example portal.example stage.portal.example brand-portal.example
www.gaming-portal.example www.betsite.example www.partners.example"

hosts_file="127.0.0.1 localhost"
san=""
for h in $hosts; do
  hosts_file+=$'\n'"127.0.0.1 $h"
  san+="${san:+,}dns:$h"
done

if [[ -f $out/server.p12 && -f $out/trust.p12 && -f $out/hosts && "$(cat $out/hosts)" == "$hosts_file" ]]; then
  exit 0
fi
mkdir -p $out
rm -f $out/server.p12 $out/trust.p12 $out/server.crt
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.backend.example \
  -ext "SAN=$san" -keystore $out/server.p12 -storetype PKCS12 -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias stub -keystore $out/server.p12 -storepass $pass -file $out/server.crt
keytool -importcert -noprompt -alias stub -file $out/server.crt -keystore $out/trust.p12 -storetype PKCS12 -storepass $pass
printf '%s\n' "$hosts_file" > $out/hosts
