package jalletor

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/**
 * Presenter of the information page under a branch cover. The page binds its story itself, so
 * the presenter only holds the page while it is shown.
 */
class CoverInformationPresenter(context: Context) : BasePresenter<View2>(context)
