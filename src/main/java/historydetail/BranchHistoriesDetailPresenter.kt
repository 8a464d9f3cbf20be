package historydetail

import android.content.Intent
import app.mvp.Presenter

interface BranchHistoriesDetailPresenter : Presenter<BranchHistoriesDetailView> {
    /** Reads "story", "branch_history", "position" and "is_save_data", then loads the slot. */
    fun handleIntent(intent: Intent)

    /** The confirm button was tapped. */
    fun requestLoadData()

    /** Overwriting the slot was confirmed. */
    fun requestStoryForSaveData()

    /** Loading the slot was confirmed. */
    fun loadData()

    fun saveMemo(memo: String)
}
