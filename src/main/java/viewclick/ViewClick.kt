package viewclick

import android.view.View

/**
 * A click listener that acts on every tap, with no guard against quick repeated taps.
 */
fun View.setClickNoDelay(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
