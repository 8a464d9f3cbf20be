package historydetail

import app.mvp.BaseView
import app.mvp.View2
import app.story.StoryView
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * One save-data slot of a branch story: the chapters it reached, and the button that overwrites
 * it with the reader's place or loads it.
 */
interface BranchHistoriesDetailView : BaseView, StoryView {
    /** [position] is the slot number as shown (from 1). */
    fun showTitleAndPosition(position: Int, title: String)

    fun showChapters(story: Story, chapters: ArrayList<ChapterListItem>, branchHistory: BranchHistory)

    /** Asks to confirm overwriting ([isSaveData]) or loading slot [positionInBranch]. */
    fun showConfirmDialog(isSaveData: Boolean, positionInBranch: Int)

    fun sendMemo(memo: String)

    /** The slots as they are now, handed back to the slot list when the screen closes. */
    fun setBranchHistories(branch_histories: ArrayList<BranchHistory>)

    fun openBranchLoadData(story: Story, branchHistory: BranchHistory)

    /** The slot was overwritten. */
    fun onDataSaved(chapters: List<ChapterListItem>)

    // StoryView, as this screen shows it.
    override fun showStory(story: Story, chapters: ArrayList<ChapterListItem>, branchHistory: BranchHistory) =
        showChapters(story, chapters, branchHistory)

    override fun showItems(items: List<ChapterListItem>) = onDataSaved(items)

    override fun showBranchDate(position: Int, date: String) = showTitleAndPosition(position, date)

    override fun showBranchHistories(histories: ArrayList<BranchHistory>) = setBranchHistories(histories)
}
