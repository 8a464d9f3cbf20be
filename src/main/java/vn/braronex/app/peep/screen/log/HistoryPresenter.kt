package vn.braronex.app.peep.screen.log

import app.mvp.Presenter
import app.peep.listener.HistoryView
import vn.braronex.app.peep.api.entity.Story

/**
 * The presenter of a story list of the bookshelf (log type 0: reading history, 1: My List).
 */
interface HistoryPresenter : Presenter<HistoryView> {

    fun loadStories(logType: Int)

    /** Loads the list again (after a failure, a removal or a return to the screen). */
    fun loadHistories()

    fun retry()

    fun refresh()

    fun addHistoryItem(story: Story)

    fun onStoryClick(story: Story)

    fun onStoryMoreClick(story: Story)

    /** The edit button: it starts and ends edit mode. */
    fun onMenuClick()

    fun isEditing(): Boolean

    fun startEditing()

    fun onDeleteConfirm(story: Story)

    fun onResume()

    fun onPause()
}
