package branchhistory

import app.mvp.BaseView
import app.mvp.View2
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story

/**
 * The save-data slots of a branch story.
 */
interface BranchHistoriesView : BaseView {
    /** Builds the slot list of [story]; in save mode the reader's place is balloon [position]. */
    fun setupAdapter(story: Story?, isSaveData: Boolean, position: Int)

    fun updateBranchHistories(items: MutableList<BranchHistory>)

    /** Opens the memo screen that saves balloon [balloonId] of [storyUuid] into slot [position]. */
    fun openMemoData(position: Int, storyUuid: String, balloonId: Int)

    /** A request failed; [message] is the reason given, if any. */
    fun showProgress(message: String?)
}
