package app.util

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** Runs the single on the io thread and hands its value to [onSuccess] on the main thread. */
fun <T : Any> Single<T>.onIoThreadObserveMainThread(onSuccess: (T) -> Any?): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onSuccess(it) }, { Timber.e(it) })

/** The same with an Rx consumer. */
fun <T : Any> Single<T>.onIoThreadObserveMainThread(consumer: Consumer<in T>): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(consumer, Consumer { Timber.e(it) })
