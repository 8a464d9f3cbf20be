package app.mvp

import vn.braronex.app.peep.mvp.MvpActivity

/** The presenter of a screen, in the form the callbacks call it. */
fun <P : Presenter<*>> BaseFragment<P>.presenter(): P = getPresenter()

/** The presenter of a screen, in the form the callbacks call it. */
fun <P : Presenter<*>> MvpActivity<P>.presenter(): P = getPresenter()
