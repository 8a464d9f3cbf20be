package app.peep.listener

import app.model.StoryListStatus
import app.mvp.BaseView
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * A story list of the bookshelf: the reading history or My List.
 */
interface HistoryView : BaseView {

    fun onStoriesLoaded(stories: List<Story>, isReset: Boolean, hasMore: Boolean)

    fun onStoryAdded(story: Story)

    /** The recommendations shown while My List is empty. */
    fun showStatus(status: StoryListStatus, animated: Boolean)

    fun openStoryCover(story: Story, source: String)

    /** Edit mode, in which a tapped story is offered for removal. */
    fun startEditMode(): Boolean

    fun finishEditMode(): Boolean

    fun showDeleteConfirm(story: Story)

    /** Shows the connection error; false when the list is not on screen. */
    fun showFilterDialog(): Boolean

    fun showRetryDialog(): Boolean

    // The recommendations result as ValueFunction hands it on (LogPresenter.loadRecommendations shows it animated too).
    fun showStoryStatus(status: StoryListStatus, isUnlimited: Boolean) = showStatus(status, true)

    /** A story of the list was tapped, opened with the source it is tracked under (SwitchLambda kind 5). */
    fun logStory(story: Story, source: String) = openStoryCover(story, source)

    /** A story was added to the list (SwitchLambda kind 6). */
    fun addToHistory(story: Story) = onStoryAdded(story)
}
