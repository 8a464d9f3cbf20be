package app.util

import android.content.Context
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import java.util.concurrent.TimeUnit

/**
 * What the readers remember on the device: when the user last read, and when they confirmed the
 * content warning of a chapter. A warning confirmed within a day is not asked again.
 */
object ReadingPrefs {

    private const val PREFS = "reading_prefs"
    private const val KEY_LAST_READ_AT = "last_read_at"
    private const val KEY_WARNING_PREFIX = "warning_confirmed_at_"
    private val WARNING_VALID_MILLIS = TimeUnit.DAYS.toMillis(1)

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun setLastReadAt(context: Context, time: Long) {
        prefs(context).edit().putLong(KEY_LAST_READ_AT, time).apply()
    }

    @JvmStatic
    fun setWarningConfirmedAt(context: Context, id: String, time: Long) {
        prefs(context).edit().putLong(KEY_WARNING_PREFIX + id, time).apply()
    }

    private fun isConfirmed(context: Context, id: String): Boolean {
        val confirmedAt = prefs(context).getLong(KEY_WARNING_PREFIX + id, 0L)
        return confirmedAt > 0L && System.currentTimeMillis() - confirmedAt < WARNING_VALID_MILLIS
    }

    /** True when the chapter's warning was confirmed lately, so the chapter opens without it. */
    @JvmStatic
    fun shouldWarnChapter(context: Context, chapter: DetailedChapter?): Boolean =
        chapter != null && isConfirmed(context, chapter.id.toString())

    /** The same for the next chapter of a branch novel. */
    @JvmStatic
    fun shouldWarnChapter(context: Context, chapter: NovelChapter?): Boolean =
        chapter != null && isConfirmed(context, chapter.id.toString())

    /** The same for a novel chapter. */
    @JvmStatic
    fun shouldWarnNovel(context: Context, novel: NovelChapter): Boolean = isConfirmed(context, novel.id.toString())
}
