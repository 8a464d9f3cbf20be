package app.interval

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a screen that runs a repeating timer; a tick of its end clears its work. */
class IntervalPresenter(context: Context) : BasePresenter<View2>(context)
