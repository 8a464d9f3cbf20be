package app.callbacks

import app.mvp.BaseFragment
import app.mvp.Presenter

/** The fragment's presenter, as the callbacks call it. */
fun <P : Presenter<*>> BaseFragment<P>.presenter(): P = getPresenter()
