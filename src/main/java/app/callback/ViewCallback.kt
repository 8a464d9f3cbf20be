package app.callback

import io.reactivex.observers.DisposableSingleObserver

/**
 * Observer of a request whose result nobody waits for: success and failure are both dropped.
 */
open class ViewCallback<T : Any> : DisposableSingleObserver<T>() {
    override fun onSuccess(t: T) {
    }

    override fun onError(e: Throwable) {
    }
}
