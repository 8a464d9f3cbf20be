package app.profile

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a profile screen showing the user's summary. */
class ViewPresenter(context: Context) : BasePresenter<ViewCallback>(context)
