package extension

import android.view.View
import android.widget.TextView

/** VISIBLE for true, GONE for false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}
