/*
 * Keeps the search history in SQLite and returns reads as RxJava Singles. getInstance builds one
 * LocalDB per process from the application context, and that instance owns one HistoryDao through
 * which the history is read and written. Inserts and deletes run at once on the caller's thread,
 * while queries run only when their Single is subscribed.
 */
package vn.braronex.app.peep.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.search.SearchHistoryDto
import io.reactivex.Single

/**
 * The app's local database. It holds the search history (table search_history, one row per
 * keyword, newest row last).
 */
class LocalDB private constructor(context: Context) : SQLiteOpenHelper(context, "peep_local.db", null, 1) {

    private val historyDao = HistoryDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        // The unique index on keyword, together with CONFLICT_REPLACE in insert, keeps at most one
        // row per keyword.
        db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX index_search_history_keyword ON search_history (keyword)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun historyDao(): HistoryDao = historyDao

    class HistoryDao(private val db: LocalDB) {

        /** Every stored keyword, newest first. */
        fun getAll(): Single<List<SearchHistoryDto>> = Single.fromCallable { query(null) }

        /** The [limit] newest keywords. */
        fun getById(limit: Int): Single<List<SearchHistoryDto>> = Single.fromCallable { query(limit) }

        /** Stores the keyword as the newest entry, replacing an older row of the same keyword. */
        fun insert(item: SearchHistoryDto) {
            val values = ContentValues()
            values.put("keyword", item.keyword)
            // On a duplicate keyword, SQLite deletes the old row and inserts a new one with a
            // fresh AUTOINCREMENT id. Searching "cat" again therefore moves it to the top of the
            // id DESC order.
            db.writableDatabase.insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun delete(keyword: String) {
            db.writableDatabase.delete("search_history", "keyword = ?", arrayOf(keyword))
        }

        fun deleteAll() {
            db.writableDatabase.delete("search_history", null, null)
        }

        private fun query(limit: Int?): List<SearchHistoryDto> {
            val rows = ArrayList<SearchHistoryDto>()
            // A null limit sends no LIMIT clause and returns every row. use closes the cursor even
            // if reading throws.
            db.readableDatabase.query("search_history", arrayOf("id", "keyword"), null, null, null, null, "id DESC", limit?.toString()).use { cursor ->
                while (cursor.moveToNext()) {
                    rows.add(SearchHistoryDto(cursor.getInt(0), cursor.getString(1)))
                }
            }
            return rows
        }
    }

    companion object {
        @Volatile
        private var instance: LocalDB? = null

        @JvmStatic
        fun getInstance(context: Context): LocalDB =
            instance ?: synchronized(this) {
                // The instance is checked again inside the lock, so two threads that both pass the
                // first check still create only one instance.
                instance ?: LocalDB(context.applicationContext).also { instance = it }
            }
    }
}
