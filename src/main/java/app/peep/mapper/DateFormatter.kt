package app.peep.mapper

import android.content.Context
import android.net.ConnectivityManager
import app.model.SuggestSearchItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.SuggestSearchItemDTO

/**
 * Dates as the server sends them (ISO 8601 with milliseconds and zone, [SERVER_PATTERN]) and as
 * the screens show them; also the network check, the balloon theme colours and the search
 * suggestion mapping that the mappers and screens share.
 *
 * A date string that is null or does not parse reads as the current time.
 *
 * Java callers reach the parse and format functions in their compiled default-argument form
 * (value, pattern, mask): when bit 1 of the mask is set, the pattern is left to its default.
 */
object DateFormatter {

    const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    /** How dates from the server are shown by default. */
    const val DISPLAY_PATTERN = "yyyy/MM/dd HH:mm"

    // Reading dates.

    @JvmStatic
    fun parse(value: String?): Date = parse(value, SERVER_PATTERN)

    @JvmStatic
    fun parse(value: String?, pattern: String): Date {
        if (value == null) return Date()
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(value) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    @JvmStatic
    fun parse(value: String?, pattern: String?, defaults: Int): Date =
        parse(value, if (defaults and 2 != 0 || pattern == null) SERVER_PATTERN else pattern)

    @JvmStatic
    fun parseDate(value: String?): Date = parse(value, SERVER_PATTERN)

    @JvmStatic
    fun parseDate(value: String?, pattern: String?, defaults: Int): Date = parse(value, pattern, defaults)

    // Writing dates.

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    /** A server date string in display form. */
    @JvmStatic
    fun format(value: String?): String = format(value, null, 0)

    /**
     * A server date string in display form ([DISPLAY_PATTERN] unless [pattern] is given). Null
     * reads as ""; a string that does not parse is returned as it is.
     */
    @JvmStatic
    fun format(value: String?, pattern: String?, defaults: Int): String {
        if (value == null) return ""
        val date = try {
            SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(value)
        } catch (e: ParseException) {
            null
        } ?: return value
        return format(date, if (defaults and 2 != 0 || pattern == null) DISPLAY_PATTERN else pattern)
    }

    @JvmStatic
    @JvmName("formatDate\$default")
    fun formatDateDefault(value: String?, pattern: String?, defaults: Int): String = format(value, pattern, defaults)

    /**
     * Whole days from [date], stored as "dd-MM-yyyy", to today; 0 when it is empty or does not
     * parse.
     */
    @JvmStatic
    fun daysSince(date: String): Int {
        val start = try {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date)
        } catch (e: ParseException) {
            null
        } ?: return 0
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start.time).toInt()
    }

    // Network.

    /** True when a network connection is up. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

    // Balloon themes: the line colour names blue, black and yellow, anything else pink.

    @JvmStatic
    fun backgroundColorRes(theme: String): Int = when (theme) {
        "blue" -> R.color.colorLineBgBlue
        "black" -> R.color.colorLineBgBlack
        "yellow" -> R.color.colorLineBgYellow
        else -> R.color.colorLineBgPink
    }

    /** White on the black theme, black on the light ones. */
    @JvmStatic
    fun textColorRes(theme: String): Int = if (theme == "black") R.color.white else R.color.black

    // Search suggestions.

    /** Missing fields become "". */
    @JvmStatic
    fun toSuggestSearchItem(dto: SuggestSearchItemDTO): SuggestSearchItem =
        SuggestSearchItem(dto.name ?: "", dto.uri ?: "", dto.imageUrl ?: "")
}
