package app.imageload

import android.content.Context
import android.view.View
import android.widget.TextView

/** Hidden (gone) when [hidden] holds, shown otherwise. */
fun View.hideIf(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** Hidden, keeping its layout space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** invisible in call form, invisible(view), for the callers that pass the view as an argument. */
@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/** Shown when [visible] holds, gone otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Turns the view from one angle to another, animated. */
fun View.rotate(from: Float, to: Float) {
    rotation = from
    animate().rotation(to).start()
}

fun View.viewContext(): Context = context

fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}

/** Click listener that runs [action] (taps in quick succession count once, see ViewClicks). */
fun View.onClick(action: () -> Any?) {
    app.util.ViewClicks.setOnClick(this) { action() }
}

fun View.setClick(action: () -> Any?) = onClick(action)

fun View.clicks(action: () -> Any?) = onClick(action)

/** Shown when [visible] holds, gone otherwise. */
fun View.visibleIf(visible: Boolean) = setVisible(visible)
