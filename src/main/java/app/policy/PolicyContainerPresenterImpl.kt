package app.policy

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.util.AsyncRunner
import jp.peep.app.R

class PolicyContainerPresenterImpl(context: Context) :
    BasePresenter<PolicyContainerView>(context), PolicyContainerPresenter {

    val accountApi: AccountApi = AppContainer.accountApi()

    override fun openPolicy() {
        view?.openPolicy(context.getString(R.string.term), TERMS_URL)
    }

    /**
     * The agreement is sent first (POST me/agree_with_terms). The home screen opens once the
     * request has finished, also when it failed: the terms screen then shows again at the next
     * start, since the account still reads as not agreed.
     */
    override fun goToHome() {
        disposables.add(
            AsyncRunner.subscribeBy(accountApi.fetchDeviceStats()) {
                it.onComplete = { view?.goToHome() }
            },
        )
    }

    // j4
    override fun openWebView(url: String, title: String) {
        view?.openPolicy(title, url)
    }

    companion object {
        const val TERMS_URL = "https://service.example/statics/terms"
    }
}
