package app.status

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a status screen. */
class StatusPresenter(context: Context) : BasePresenter<StatusView>(context)
