package app.empty

import android.content.Context
import app.mvp.BasePresenter

/**
 * Adds nothing to BasePresenter beyond satisfying EmptyPresenter.
 */
class EmptyPresenterImpl(context: Context) : BasePresenter<Any>(context),
    EmptyPresenter
