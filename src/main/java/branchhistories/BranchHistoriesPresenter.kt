package branchhistories

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a branch histories screen. */
abstract class BranchHistoriesPresenter(context: Context) : BasePresenter<BranchHistoriesView>(context) {

    /** The screen's main button was tapped. */
    abstract fun handleClick()
}
