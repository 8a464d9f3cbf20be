package format

import app.peep.mapper.DateFormatter
import appcontext.AppContextHolder
import jp.peep.app.R
import java.util.concurrent.TimeUnit

/** Texts of the cover's quest panel. */
object PriceFormatter {

    /** "N days left" until [endAt] (a server date), counting a started day as a whole one. */
    @JvmStatic
    fun formatDaysLeft(endAt: String): String {
        val millis = DateFormatter.parse(endAt).time - System.currentTimeMillis()
        val days = if (millis <= 0) 0 else ((millis + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)).toInt()
        return AppContextHolder.appContext.getString(R.string.quest_days_left, days)
    }
}
