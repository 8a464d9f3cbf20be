package app.storylist

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/** A screen listing stories. */
interface StoryListView : View2 {
    /** The requested stories have arrived. */
    fun onStoriesLoaded()

    // The calls of the story list's Java callbacks
    /** [story] was loaded: it is shown. */
    fun showStory(story: Story)

    /** The list shows [stories]. */
    fun updateStoryList(stories: List<Story>)
}
