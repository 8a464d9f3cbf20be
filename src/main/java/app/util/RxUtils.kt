/*
 * Gives Java callers static entry points to AsyncRunner.subscribeResult under several names. All
 * four subscribe methods pass the same single and config through unchanged, so they behave alike.
 * addTo puts a disposable into a CompositeDisposable.
 */
package app.util

import app.result.ResultBuilder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Requests configured through a [ResultBuilder], as [AsyncRunner] runs them: subscribed on the io
 * scheduler, delivered on the main thread.
 */
object RxUtils {

    @JvmStatic
    fun <T : Any> subscribe(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> =
        AsyncRunner.subscribeResult(single, config)

    @JvmStatic
    fun <T : Any> subscribeOnSuccess(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> =
        AsyncRunner.subscribeResult(single, config)

    @JvmStatic
    fun <T : Any> subscribeResult(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> =
        AsyncRunner.subscribeResult(single, config)

    @JvmStatic
    fun <T : Any> subscribeWith(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> =
        AsyncRunner.subscribeResult(single, config)

    @JvmStatic
    fun addTo(disposable: Disposable, disposables: CompositeDisposable) {
        // Disposing or clearing the composite later disposes this request along with everything
        // else added to it.
        disposables.add(disposable)
    }
}
