package branchhistories

import app.mvp.View2

/** A screen showing the branch histories of a story. */
interface BranchHistoriesView : View2 {
    fun showBranchHistories(histories: List<*>)
}
