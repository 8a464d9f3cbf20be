package util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription until the owner of disposables is done with it.
 */
fun Disposable.disposeWith(disposables: CompositeDisposable) {
    disposables.add(this)
}
