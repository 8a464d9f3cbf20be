package app.imageload

import android.view.View
import android.widget.TextView

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** VISIBLE when set to true, GONE when set to false. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** GONE when set to true, VISIBLE when set to false. */
var View.makeGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

fun TextView.tintColor(color: Int) {
    setTextColor(color)
}

/** show and hide in call form, show(view), for the callers that pass the view as an argument. */
@JvmName("showView")
fun show(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("hideView")
fun hide(view: View) {
    view.visibility = View.GONE
}
