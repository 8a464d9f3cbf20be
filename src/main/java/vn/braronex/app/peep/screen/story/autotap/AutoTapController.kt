package vn.braronex.app.peep.screen.story.autotap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.autotap.AdDisplayMode
import app.dispatch2.DispatchLambda
import app.novel.NovelScreenHost
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import reader.AutoTapSpeed

/**
 * Auto tap of a reader: while it runs, the reader is tapped once every interval of the chosen
 * speed ([onAutoTap], through DispatchLambda case 17, which then schedules the next tap). A
 * dialog, video or ad opened over the reader pauses it and leaves what it waits for in
 * [pendingAction] and [isWaiting]; resume goes on tapping. The taps stop while the screen is
 * paused and come back when it resumes, unless auto tap is waiting.
 */
abstract class AutoTapController : DefaultLifecycleObserver, NovelScreenHost {

    /** Auto tap is switched on. */
    @JvmField
    var running = false

    /** What a paused auto tap waits for; null when it waits for nothing. */
    @JvmField
    var pendingAction: AdDisplayMode? = null

    /** Paused until the reader comes back from [pendingAction]. */
    @JvmField
    var isWaiting = false

    /** Receives the taps while auto tap runs; null ends the chain of taps. */
    @JvmField
    var host: NovelScreenHost? = null

    val timer = TapTimer()

    /** The speed the reader chose for auto tap. */
    abstract val mode: AutoTapSpeed

    val isEnabled: Boolean
        get() = running

    val isWaitingInterAd: Boolean
        get() = pendingAction == AdDisplayMode.SHOW_LOADING_INTER_AD_READING

    /** Time between two taps: 4 s slow, 2 s normal, 1 s fast. */
    val interval: Long
        get() = when (mode) {
            AutoTapSpeed.SLOW -> 4000L
            AutoTapSpeed.FAST -> 1000L
            else -> 2000L
        }

    /** Called when auto tap is switched on or off. */
    open fun onStateChanged() {}

    fun start() {
        running = true
        pendingAction = null
        isWaiting = false
        host = this
        scheduleNextTap()
        onStateChanged()
    }

    fun stop() {
        running = false
        pendingAction = null
        isWaiting = false
        host = null
        timer.release()
        onStateChanged()
    }

    /** Stops the taps; auto tap stays on. */
    fun onPause() {
        timer.release()
    }

    fun pause(action: AdDisplayMode) {
        onPause()
        pendingAction = action
        isWaiting = true
    }

    /** The reader is back: the wait ends and, while auto tap is on, the taps go on. */
    fun resume() {
        pendingAction = null
        isWaiting = false
        scheduleNextTap()
    }

    fun cancel() = resume()

    fun resumeTimer() = resume()

    /** Counts the interval again from now ([delay] ms when given), unless auto tap waits. */
    fun restart(delay: Long?) {
        if (running && !isWaiting) {
            timer.schedule(delay ?: interval)
        }
    }

    fun reset() = restart(null)

    /** The next tap, one interval from now; none while auto tap is off or waits. */
    fun scheduleNextTap() = restart(null)

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        scheduleNextTap()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.release()
    }

    /** The pending tap: one at a time, on the main thread. */
    inner class TapTimer {
        private var tick: Disposable? = null

        fun schedule(delay: Long) {
            tick?.dispose()
            val tap = DispatchLambda(this@AutoTapController, 17)
            tick = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tap.invoke(it) }
        }

        fun release() {
            tick?.dispose()
            tick = null
        }
    }
}
