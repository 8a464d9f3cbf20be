package branchhistory

import android.content.Intent
import app.mvp.Presenter

interface BranchHistoriesPresenter : Presenter<BranchHistoriesView> {
    /** Reads "story", "is_save_data" and "balloon_id", then loads the slots of the story. */
    fun handleIntent(intent: Intent)

    fun changeMemo(position: Int, storyUuid: String, balloonId: Int)
}
