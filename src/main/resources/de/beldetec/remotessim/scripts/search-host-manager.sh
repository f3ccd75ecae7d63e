#!/bin/sh
# Lists the processes of this box whose command line names the host manager.
ps -ef | grep -i hostmanager | grep -v grep
