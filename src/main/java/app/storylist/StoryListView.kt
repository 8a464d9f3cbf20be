package app.storylist

import app.mvp.View2

/** A screen listing stories. */
interface StoryListView : View2 {
    /** The requested stories have arrived. */
    fun onStoriesLoaded()
}
