package text

import app.mvp.View2

/** A screen that shows a text, with the state the screen shows it for. */
interface TextScreenView : View2 {
    fun showText(text: String, state: Int)
}
