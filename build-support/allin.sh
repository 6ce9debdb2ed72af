#!/usr/bin/env bash
# A development tool, run by hand from the checkout root: compiles with every file of the start
# closure (build-support/closure.py, or the list given) brought in at once, as the "all-in" reasons
# of left-out.txt are measured; left-out.txt is restored after. Errors per file go to
# /tmp/allin_<folder>_errs.txt ("== path N"), the compiler's log beside it.
set -u
wt=$(basename "$PWD"); CL=${1:-/tmp/allin_${wt}_closure.txt}
[ -n "${1:-}" ] || python3 build-support/closure.py > "$CL"
cp left-out.txt /tmp/allin_${wt}_leftout.bak
trap 'cp /tmp/allin_${wt}_leftout.bak left-out.txt' EXIT
grep -vF -f <(sed 's/$/ #/' "$CL") /tmp/allin_${wt}_leftout.bak > left-out.txt
mvn -o -B compile > /tmp/allin_${wt}.log 2>&1
grep -E '^\[ERROR\] file:|^e: file:' /tmp/allin_${wt}.log | sort -u | sed -E 's#.*file://'"$PWD"'/##; s#:[0-9]+:[0-9]+ .*##; s#^target/kept-src/#src/main/java/#' | sort | uniq -c | sort -rn | awk '{print "== "$2" "$1}' > /tmp/allin_${wt}_errs.txt
echo "$(awk '{s+=$3} END{print s}' /tmp/allin_${wt}_errs.txt) errors in $(wc -l < /tmp/allin_${wt}_errs.txt) files"
