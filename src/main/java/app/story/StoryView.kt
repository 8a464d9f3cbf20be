package app.story

import app.mvp.View2
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * The save-data slot screen as StoryPresenter's request callbacks (StoryUpdateAction,
 * BranchHistoryAction, ErrorMessageHandler) drive it.
 */
interface StoryView : View2 {
    /** The chapters the slot reached. */
    fun showStory(story: Story, chapters: ArrayList<ChapterListItem>, branchHistory: BranchHistory)

    /** The chapters after the slot was overwritten. */
    fun showItems(items: List<ChapterListItem>)

    /** The slot's number and its (formatted) date as the slot list has it now. */
    fun showBranchDate(position: Int, date: String)

    /** The slots as they are now. */
    fun showBranchHistories(histories: ArrayList<BranchHistory>)
}
