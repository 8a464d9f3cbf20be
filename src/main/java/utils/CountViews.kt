package utils

import android.widget.TextView
import extensions.numberFormatted
import extensions.setLikeState

/** A count as the chapter rows show it, with thousands separators (12345 gives "12,345"). */
fun formatCount(count: Int): String = count.numberFormatted()

/** The like icon in its liked state while [liked]. */
fun TextView.setLiked(liked: Boolean) = setLikeState(liked)
