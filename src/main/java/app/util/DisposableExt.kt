package app.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps this subscription in [disposables], so it is disposed together with them. */
fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}
