#!/bin/sh
# Collects disk and mount information and the logs of this box into
# /tmp/<hostname>.zip, which RemoteGUI copies back. Started as root by RemoteGUI.
NAME=$(hostname)
DIR=/tmp/$NAME
mkdir -p "$DIR"
df -h > "$DIR/df.txt" 2>&1
mount > "$DIR/mount.txt" 2>&1
for f in /var/log/messages* /etc/ssim-history; do
	[ -f "$f" ] && cp "$f" "$DIR/"
done
[ -d /opt/Symantec/sesa/Agent/logs ] && cp -r /opt/Symantec/sesa/Agent/logs "$DIR/agentlogs"
rm -f "$DIR.zip"
cd /tmp && zip -q -r "$NAME.zip" "$NAME"
rm -rf "$DIR"
echo "$DIR.zip"
