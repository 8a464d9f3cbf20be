package crypto.ec

import format.formatNumber

/** The number as shown to the reader, with the locale's grouping. */
val Int.displayNumber: String
    get() = formatNumber(this)
