package app.util

import app.result.ResultBuilder
import io.reactivex.Single

/**
 * Runs this API request as [AsyncRunner] does (io thread, answered on the main thread); [config]
 * fills the [ResultBuilder]'s callbacks. The builder is returned as the request's disposable.
 */
fun <T : Any> Single<T>.subscribeApi(config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> =
    AsyncRunner.subscribeResult(this, config)
