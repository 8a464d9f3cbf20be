package app.stories

import vn.braronex.app.peep.api.entity.Story

/**
 * The screen of a list of stories, told how a request about one of its stories ended.
 */
interface StoryCallbacks {
    /** The list changed (or stays as it was after a refusal): it shows [stories] again. */
    fun onStoriesChanged(stories: List<Story>)

    /** The request about the story at [position] failed with [message]. */
    fun onStoryError(position: Int, message: String)
}
