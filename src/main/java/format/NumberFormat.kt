package format

import java.text.NumberFormat

/** The number with the locale's grouping, for example 1234 as "1,234". */
fun formatNumber(number: Int): String = NumberFormat.getInstance().format(number.toLong())
