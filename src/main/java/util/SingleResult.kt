package util

import app.result.ResultBuilder
import app.util.AsyncRunner
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Runs this request as [AsyncRunner] does. Given a Kotlin lambda, the lambda receives the value;
 * given a callback object, the object fills the [ResultBuilder]'s callbacks.
 */
@JvmName("subscribeOnSuccess")
fun <T : Any> Single<T>.subscribeResult(onSuccess: (T) -> Unit): Disposable = AsyncRunner.run(this, onSuccess)

fun <T : Any> Single<T>.subscribeResult(config: Function<*>): ResultBuilder<T> = AsyncRunner.subscribe(this, config)
