/*
 * Screen callbacks the story cover presenter uses to show stories, chapters and loading state.
 * onStoryUpdated by default shows the story info again.
 */
package app.listener

import app.mvp.View2
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story

interface StoryCoverView : View2 {
    fun showEmpty()
    fun showStory(story: Story)
    fun showStoryInfo(story: Story)
    fun showStoryDetail(title: String, story: Story, isFullFree: Boolean)
    fun showCoverPage()
    /**
     * The presenter's event handler always passes null for novelChapter.
     */
    fun showChapter(story: Story?, chapter: DetailedChapter?, novelChapter: NovelChapter?)
    fun showReadAgain()
    fun canRead(): Boolean
    fun hideLoading3()

    // The story was updated on the server: its info is shown again.
    fun onStoryUpdated(story: Story) = showStoryInfo(story)
}
