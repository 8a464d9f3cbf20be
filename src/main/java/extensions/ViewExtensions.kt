package extensions

import android.view.View
import android.widget.TextView
import app.util.ViewClicks
import java.text.NumberFormat
import java.util.Locale

/** A tap runs [action], with quick repeated taps ignored as ViewClicks does. */
fun View.click(action: (View) -> Unit) {
    ViewClicks.onClick(this, action)
}

fun TextView.bindText(text: CharSequence) {
    this.text = text
}

/** The number with thousands separators, e.g. 12345 gives "12,345". */
fun Int.numberFormatted(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

/** Selected while the chapter is liked, so the like icon shows its liked state. */
fun TextView.setLikeState(liked: Boolean) {
    isSelected = liked
}
