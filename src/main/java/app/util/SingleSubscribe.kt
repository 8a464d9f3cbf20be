package app.util

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Runs this request on the io scheduler and hands its value to [onSuccess] on the main thread, as
 * [AsyncRunner.run] does. The caller keeps the returned Disposable.
 */
fun <T : Any> Single<T>.subscribeTo(onSuccess: (T) -> Unit): Disposable = AsyncRunner.run(this, onSuccess)
