/*
 * Runs Twitter sign-in: onComponentReady attaches the view and then calls retry, which asks for a
 * request token and hands it to the view with the shared Twitter instance. The web view's
 * callbacks come back through the presenter and go straight on to the view. requestAccessToken
 * puts token, secret and verifier into the result intent and closes the screen. Results are
 * delivered through view?, so a call made with no view attached does nothing.
 */
package twitterlogin

import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.RequestToken
import vn.braronex.app.peep.api.entity.TwitterOauth

interface LoginTwitterView : View2 {
    fun loadUrlInWebView(url: String?): Boolean
    fun startAuthorization(requestToken: RequestToken, twitter: Twitter)
    fun onPageLoaded(requestToken: RequestToken, url: String?)
    fun finishCancelled()
    fun showError()
    fun finishWithResult(intent: Intent)
    fun updateProgress(progress: Int)
}

interface LoginTwitterPresenter : Presenter<LoginTwitterView> {
    fun onComponentReady(view: LoginTwitterView)
    fun retry()
    fun onProgressChanged(progress: Int)
    fun overrideUrlLoading(url: String?): Boolean
    fun onPageFinished(requestToken: RequestToken, url: String?)
    fun onReceivedError(url: String?, errorCode: Int?)
    fun requestAccessToken(intent: Intent, token: String, tokenSecret: String, verifier: String?)
}

/**
 * Twitter sign-in in a web view: a request token is asked for, its authorization page is shown,
 * and the callback's verifier comes back to the caller in the result intent
 * ("access_token_twitter").
 */
class LoginTwitterComponent(context: Context) : BasePresenter<LoginTwitterView>(context), LoginTwitterPresenter {

    /**
     * One instance for the life of the component: every retry uses it, and the view gets this same
     * instance with each request token.
     */
    private val twitter: Twitter = TwitterFactory().getInstance()

    override fun onComponentReady(view: LoginTwitterView) {
        // Attach first, because the token result is sent through view?, and with no view it would
        // be dropped.
        attachView(view)
        retry()
    }

    override fun retry() {
        // The token call blocks, so it runs on the io scheduler and reports on the main thread;
        // any failure shows the same error.
        disposables.add(
            Single.fromCallable { twitter.getOAuthRequestToken(CALLBACK_URL) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.startAuthorization(it, twitter) }, { view?.showError() })
        )
    }

    override fun onProgressChanged(progress: Int) {
        view?.updateProgress(progress)
    }

    /**
     * False when no view is attached.
     */
    override fun overrideUrlLoading(url: String?): Boolean = view?.loadUrlInWebView(url) ?: false

    override fun onPageFinished(requestToken: RequestToken, url: String?) {
        view?.onPageLoaded(requestToken, url)
    }

    override fun onReceivedError(url: String?, errorCode: Int?) {
        // The url and error code are ignored, so every load error looks the same to the user.
        view?.showError()
    }

    override fun requestAccessToken(intent: Intent, token: String, tokenSecret: String, verifier: String?) {
        // No network call is made here; a null verifier is stored as it is.
        intent.putExtra("access_token_twitter", TwitterOauth(token, tokenSecret, verifier))
        view?.finishWithResult(intent)
    }

    companion object {
        /**
         * Sent with the request-token call as the OAuth callback address.
         */
        const val CALLBACK_URL = "twitterkit-CONSUMER_KEY://success"
    }
}
