package app.readablestories

import vn.braronex.app.peep.api.entity.Story

/** A tap on a row of [ReadableStoriesAdapter]: the story and its adapter position. */
interface OnStoryClickListener {
    fun onStoryClick(story: Story, position: Int)
}
