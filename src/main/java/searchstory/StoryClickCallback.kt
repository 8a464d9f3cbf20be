package searchstory

import app.model.SearchStory

interface StoryClickCallback {
    /** [index] is the row of the story in the result list. */
    fun onStoryClick(searchStory: SearchStory, index: Int)
}
