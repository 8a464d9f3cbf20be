package branch

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/**
 * Presenter of a branch of a story. Its story request is configured by StoryActionHandler kind 7,
 * whose success goes to StoryResultLambda kind 13.
 */
class BranchPresenter(context: Context) : BasePresenter<View2>(context)
