package formatter

import format.formatNumber

object NumberFormatter {
    /** The number with the locale's grouping, for example 1234 as "1,234". */
    @JvmStatic
    fun format(number: Int): String = formatNumber(number)
}
