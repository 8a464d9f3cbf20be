package results

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter whose request's result is handled by the result callbacks. */
open class ResultHolder(context: Context) : BasePresenter<View2>(context)
