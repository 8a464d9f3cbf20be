/*
 * Checks a user-entered code, sends it to the account API and reports the outcome to the dialog
 * view. Empty input is rejected first. A 500 ms timer then limits repeat submits, and the request
 * runs only when a network is reported available. Loading is shown before the request and hidden
 * through its onComplete handler.
 */
package app.dialog

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.peep.mapper.DateFormatter
import app.remote.api.AccountApi
import app.util.AsyncRunner
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CodeInputPresenter(context: Context) : BasePresenter<CodeInputView>(context), CodeInputContract {
    @JvmField
    val repository: AccountApi = AppContainer.provideAccountApi()

    /**
     * Cleared only by the 500 ms timer, not when the request ends. A second submit within 500 ms
     * of the first is dropped even while the first request is still running.
     */
    @JvmField
    var isSubmitting = false

    override fun submitCode(code: String) {
        // Empty input returns before the lock is taken, so it does not block the next submit.
        if (code.isEmpty()) {
            view?.showInvalidCode()
            return
        }

        if (isSubmitting) {
            return
        }
        isSubmitting = true

        // release the submit lock after 500 ms
        disposables.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isSubmitting = false
                })
        )

        if (DateFormatter.isNetworkAvailable(context)) {
            view?.showLoading()
            val disposable = AsyncRunner.subscribeBy(repository.fetchSecretCode(code)) {
                // The server's message is shown on success, its error message on a refusal.
                it.onSuccess = { message -> view?.showSuccess(message) }
                it.onError = { _, message -> view?.onShowError(message) }
                it.onComplete = { view?.hideLoading() }
            }

            AsyncRunner.addTo(disposable, disposables)
        } else {
            // Without a network the view gets the same invalid-code call as for empty input, but
            // the 500 ms lock has already been taken.
            view?.showInvalidCode()
        }
    }
}
