package app.util

import android.os.Parcel
import android.os.Parcelable
import app.model.HistoryPurchase
import app.result.ResultBuilder
import appcontext.AppContextHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.AuthorInfoDTO
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.GenreItem
import java.io.File

/**
 * Runs the app's requests: a Single is subscribed on the io scheduler and its result delivered on
 * the main thread, through a [ResultBuilder] (which turns failures into an error code and message
 * instead of crashing).
 *
 * A request is started in one of two ways:
 * - with a configuration function that fills the builder's callbacks (`onSuccess = ...`,
 *   `onError = ...`), or a function of no argument run when the request has ended: subscribe, execute, subscribeWithHandler, subscribeBy, subscribeResult,
 *   withResult, subscribeAsync, runAsync, onResult and mapSingle. Java callers and callers passing
 *   a callback object get this form;
 * - with a success function that receives the value: run, observeMain, subscribeSingle,
 *   subscribeWith, and subscribe or execute given a Kotlin lambda.
 *
 * The returned Disposable cancels the request; addTo, track, subscribeTo (and subscribe or
 * execute given a Disposable) put it in the caller's CompositeDisposable.
 */
object AsyncRunner {

    private fun <T : Any> onMainThread(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * A function of the builder fills its callbacks; a function of no argument is run once the
     * request has ended, whether it succeeded or failed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> result(single: Single<T>, config: Function<*>): ResultBuilder<T> {
        val builder = ResultBuilder<T>()
        if (config is Function0<*>) {
            builder.onComplete = { config.invoke() }
        } else {
            (config as (ResultBuilder<T>) -> Any?).invoke(builder)
        }
        return onMainThread(single).subscribeWith(builder)
    }

    private fun <T : Any> deliver(single: Single<T>, onSuccess: (T) -> Any?): ResultBuilder<T> =
        result(single, { builder: ResultBuilder<T> -> builder.onSuccess = { value -> onSuccess(value) } })

    // Requests configured through a ResultBuilder.

    @JvmStatic
    fun <T : Any> subscribe(single: Single<T>, config: Function<*>): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> execute(single: Single<T>, config: Function<*>): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> subscribeWithHandler(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> subscribeBy(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> subscribeResult(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> withResult(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> subscribeAsync(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> runAsync(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> onResult(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    @JvmStatic
    fun <T : Any> mapSingle(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)

    // Requests whose success value goes to one function.

    @JvmName("subscribeOnSuccess")
    fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit): Disposable = deliver(single, onSuccess)

    @JvmName("executeOnSuccess")
    fun <T : Any> execute(single: Single<T>, onSuccess: (T) -> Unit): Disposable = deliver(single, onSuccess)

    @JvmStatic
    fun <T : Any> run(single: Single<T>, onSuccess: (T) -> Unit): Disposable = deliver(single, onSuccess)

    @JvmStatic
    fun <T : Any> observeMain(single: Single<T>, onSuccess: (T) -> Unit): Disposable = deliver(single, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit): Disposable = deliver(single, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeWith(single: Single<T>, onSuccess: (T) -> Any?): Disposable = deliver(single, onSuccess)

    /** A request observed by the caller's own observer, which is returned. */
    @JvmStatic
    fun <T : Any> execute(single: Single<T>, observer: DisposableSingleObserver<T>): DisposableSingleObserver<T> =
        onMainThread(single).subscribeWith(observer)

    // Keeping requests until their owner is done with them.

    @JvmStatic
    fun addTo(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    @JvmStatic
    fun track(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    @JvmStatic
    fun subscribeTo(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    @JvmStatic
    fun subscribe(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    @JvmStatic
    fun execute(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    // Star history rows.

    /** "+" for stars earned, "-" for stars used. */
    @JvmStatic
    fun sign(purchase: HistoryPurchase): String = if (purchase.flowType == "earn") "+" else "-"

    /** The colour of the amount: one for stars earned, one for stars used. */
    @JvmStatic
    fun colorRes(purchase: HistoryPurchase): Int =
        if (purchase.flowType == "earn") R.color.star_history_earn else R.color.star_history_spend

    // Author mapping.

    /** Missing texts become "", a missing genre list an empty one. */
    @JvmStatic
    fun toAuthorInfo(dto: AuthorInfoDTO): AuthorInfo {
        val genres = ArrayList<GenreItem>()
        dto.genreTags?.forEach { genres.add(GenreItem(it.id ?: 0, it.name ?: "", it.color ?: "")) }
        return AuthorInfo(dto.authorName ?: "", dto.description ?: "", dto.iconURL ?: "", genres, dto.twitterLink ?: "")
    }

    // Saved reading state.

    /**
     * Writes [value] as parcel bytes to the file [key] under the app's save_instance folder, where
     * the novel reader reads it back after the process was recreated.
     */
    @JvmStatic
    fun writeParcelable(value: Parcelable, key: String) {
        val dir = File(AppContextHolder.appContext.getExternalFilesDir(null), "save_instance")
        dir.mkdirs()
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            File(dir, key).writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    // Members the Java callbacks call
    /** Subscribes [single] with a ResultBuilder that [config] fills; the observer is returned for disposal. */
    @JvmStatic
    fun <T : Any> subscribeWithResult(single: Single<T>, config: (ResultBuilder<T>) -> Any?): ResultBuilder<T> = result(single, config)
}
