/*
 * Presenter for View2 that relies entirely on BasePresenter behaviour.
 */
package app.empty

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

class EmptyPresenterImpl(context: Context) : BasePresenter<View2>(context),
    EmptyPresenter
