package app.imageload

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.peep.app.R

/** The context the view was inflated with, for inflating its children. */
fun View.contextOf(): Context = context

/** Hides the view but keeps its space (INVISIBLE). */
fun View.hideInvisible() {
    visibility = View.INVISIBLE
}

/** The reading-info label colour: "red" is red, any other value gray. */
fun TextView.setLabelColor(color: String?) {
    setTextColor(ContextCompat.getColor(context, if (color == "red") R.color.reading_info_red else R.color.reading_info_gray))
}
