package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Read times of chapters that may be read once a day. A chapter is due again once its last read
 * fell on an earlier calendar day ("dd-MM-yyyy") than today; a chapter never read is due.
 */
object ChapterCooldown {

    private const val PREFS = "chapter_cooldown"
    private const val KEY_LAST_CHECK = "last_check"

    private fun day(time: Long): String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(time))

    fun recordCheck(context: Context, time: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_CHECK, time).apply()
    }

    fun recordChapter(context: Context, chapterId: String, time: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(chapterId, time).apply()
    }

    fun isDue(context: Context, chapter: DetailedChapter?): Boolean {
        val key = chapter?.id.toString()
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.contains(key)) {
            return true
        }
        return day(prefs.getLong(key, 0L)) != day(System.currentTimeMillis())
    }
}
