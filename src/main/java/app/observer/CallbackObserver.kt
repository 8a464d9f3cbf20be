package app.observer

import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

/** A single's observer that hands the result to [callback]; a failure is only logged. */
class CallbackObserver<T> : DisposableSingleObserver<T>() {

    var callback: ((T) -> Any?)? = null

    override fun onSuccess(t: T & Any) {
        callback?.invoke(t)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
