/*
 * Keeps a bounded set of telemetry log strings in a SQLite table. Reads, writes and clears each
 * run inside inTransaction and come back as Flows. writeLogs keeps only the newest maxLogs entries
 * of its input. It then deletes the oldest rows, lowest id first, to make room before inserting.
 */
package app.telemetry

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.media.util.inTransaction
import kotlinx.coroutines.flow.Flow

class TelemetryLogStore(
    private val db: SQLiteDatabase
) : LogStore {

    /**
     * Maximum number of telemetry logs to retain in the database.
     */
    private val maxLogs = 10

    private fun insertLog(log: String): Int {
        val contentValues = ContentValues()
        contentValues.put("log", log)
        // Returns the new row id cut down to Int; SQLite gives -1 on failure.
        return db.insert(
            "telemetry",
            null,
            contentValues
        ).toInt()
    }

    /**
     * Each call deletes the single row with the lowest id.
     */
    private fun trimOldest() {
        db.delete(
            "telemetry",
            "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);",
            null
        )
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    override fun readLogs(): Flow<List<String>> =
        inTransaction(db) { database ->
            database.rawQuery("SELECT log FROM telemetry;", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map { c -> c.getString(0) }.toList()
            }
        }

    override fun writeLogs(logs: List<String>): Flow<Int> =
        inTransaction(db) {
            // For example, with 12 input logs n is 2 and the last 10 are kept. With 4 rows already
            // stored, 10 - (10 - 4) = 4 rows are trimmed first.
            val n = logs.size - maxLogs
            val retained = logs.subList(maxOf(0, n), logs.size)
            val current = DatabaseUtils.queryNumEntries(it, "telemetry").toInt()
            val deletionCount = maxOf(0, retained.size - (maxLogs - current))
            repeat(deletionCount) { trimOldest() }
            retained.forEach { insertLog(it) }
            // Emits how many logs were inserted, not the input size.
            retained.size
        }

    override fun deleteAll(): Flow<Int> =
        inTransaction(db) {
            // A null where-clause deletes every row and emits the count removed.
            it.delete("telemetry", null, null)
        }
}
