package picker

import app.mvp.View2

/** A screen with a picker, as StoryActionHandler kind 6 drives it. */
interface PickerView : View2 {
    /** [text] was chosen for the picked [value]. */
    fun onPicked(text: String, value: Int)
}
