package storystart

import app.mvp.View2

/** The screen that starts a story, as StoryActionHandler kind 3 drives it. */
interface StartStoryView : View2 {
    /** The story was marked as started; the screen opens it. */
    fun onStoryStarted()
}
