package reading

import app.mvp.View2

/** A reading option screen, as StoryActionHandler kind 12 drives it. */
interface ReadingOptionView : View2 {
    /** [text] was chosen for [option]. */
    fun onOptionChosen(text: String, option: Int)
}
