package page

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a paged screen; its subscriptions are cleared when the page changes. */
open class PagePresenter(context: Context) : BasePresenter<View2>(context)
