#!/usr/bin/env bash
# Sets up the console's PostgreSQL database on this machine: installs PostgreSQL from Debian's
# packages when it is missing, starts it, creates the role and the database named in
# src/main/resources/jdbc.properties, and loads sql/schema.sql, sql/seed.sql and the screens' sql/seed-*.sql.
# Safe to run again: the schema is dropped and created anew, so the data is the seed's only.
# Run as root (PostgreSQL runs as user postgres).
set -euo pipefail
cd "$(dirname "$0")/.."

res=src/main/resources
prop() { sed -n "s/^$1=//p" "$res/jdbc.properties" | tr -d '\r' | head -n 1; }
url=$(prop jdbc.url)            # jdbc:postgresql://HOST:PORT/DB
user=$(prop jdbc.username)
pass=$(prop jdbc.password)
hostport=${url#jdbc:postgresql://}; hostport=${hostport%%/*}
host=${hostport%%:*}
port=5432; [ "$hostport" != "$host" ] && port=${hostport##*:}
db=${url##*/}; db=${db%%\?*}

# 1. PostgreSQL from Debian's packages
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi

# 2. a cluster on the port of the settings, started
ver=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
cluster=$(pg_lsclusters -h | awk -v v="$ver" -v p="$port" '$1 == v && $3 == p { print $2; exit }')
if [ -z "$cluster" ]; then
	cluster=main
	pg_createcluster "$ver" "$cluster" --port="$port"
fi
if ! pg_lsclusters -h | awk -v v="$ver" -v c="$cluster" '$1 == v && $2 == c { print $4 }' | grep -q online; then
	pg_ctlcluster "$ver" "$cluster" start
fi

# 3. role and database
su postgres -c "psql -X -q -p $port -v ON_ERROR_STOP=1 -v user='$user' -v pass='$pass' -v db='$db'" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'pass')
 WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('ALTER ROLE %I LOGIN PASSWORD %L', :'user', :'pass') \gexec
SELECT format('CREATE DATABASE %I OWNER %I ENCODING %L LC_COLLATE %L LC_CTYPE %L TEMPLATE template0',
              :'db', :'user', 'UTF8', 'C', 'C')
 WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db') \gexec
SQL
su postgres -c "psql -X -q -p $port -d '$db' -v ON_ERROR_STOP=1 -v user='$user'" <<'SQL'
SET client_min_messages = warning;
DROP SCHEMA IF EXISTS public CASCADE;
CREATE SCHEMA public AUTHORIZATION :"user";
SQL

# 4. schema and seed (the screens' own seed files after the common one), loaded as the application's own user
seeds=(); for f in "$res"/sql/seed-*.sql; do [ -e "$f" ] && seeds+=(-f "$f"); done
PGPASSWORD="$pass" psql -X -q -h "$host" -p "$port" -U "$user" -d "$db" -v ON_ERROR_STOP=1 \
	-f "$res/sql/schema.sql" -f "$res/sql/seed.sql" "${seeds[@]}"

tables=$(PGPASSWORD="$pass" psql -X -At -h "$host" -p "$port" -U "$user" -d "$db" \
	-c "SELECT count(*) FROM information_schema.tables WHERE table_schema = 'public'")
echo "db/setup.sh: database $db on $host:$port ready for user $user ($tables tables, seed loaded)"
