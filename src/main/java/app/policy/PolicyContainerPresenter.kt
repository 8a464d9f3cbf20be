package app.policy

import app.mvp.Presenter

interface PolicyContainerPresenter : Presenter<PolicyContainerView> {

    /** Opens the terms page. */
    fun openPolicy()

    /** Records the user's agreement with the terms and goes on to the home screen. */
    fun goToHome()
}
