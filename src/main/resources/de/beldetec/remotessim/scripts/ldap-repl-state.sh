#!/bin/sh
# Shows the replication agreements of this box's directory and their state.
# Usage: ldap-repl-state.sh DOMAIN CNROOTPASSWORD, started as root by RemoteGUI.
BASE=$(echo "$1" | sed 's/^/dc=/; s/\./,dc=/g')
echo "Checking the replication state of $BASE"
ldapsearch -x -H ldap://localhost -D cn=root -w "$2" -b "$BASE" \
	"(objectclass=ibm-replicationAgreement)" ibm-replicationState
