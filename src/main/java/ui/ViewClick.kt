package ui

import android.view.View

/**
 * Sets what a tap on the view does.
 */
fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
