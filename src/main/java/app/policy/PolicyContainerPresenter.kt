package app.policy

import app.mvp.Presenter

interface PolicyContainerPresenter : Presenter<PolicyContainerView> {

    /** Opens the terms page. */
    fun openPolicy()

    /** Records the user's agreement with the terms and goes on to the home screen. */
    fun goToHome()

    // The name the Java click callback calls
    /** Opens the page at [url] with the title [title] (the terms page). */
    fun openWebView(url: String, title: String)
}
