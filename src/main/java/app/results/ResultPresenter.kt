package app.results

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a result screen; its requests are wired by the index-picked callbacks. */
class ResultPresenter(context: Context) : BasePresenter<View2>(context)
