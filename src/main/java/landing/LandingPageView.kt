package landing

import app.mvp.View2

/**
 * A landing page of a campaign, shown in a web view, with the errors of the purchases and sign-ins
 * the page can start.
 */
interface LandingPageView : View2 {

    fun loadUrl2(url: String?)

    fun updateProgress(newProgress: Int)

    fun showContent()

    fun showErrorView()

    fun showProgressDialog()

    fun goBack2()

    fun showSwitchUserSuccess()

    fun showGoogleLoginError()

    fun showPurchaseFailed()

    fun showPurchaseUnknownError()
}
