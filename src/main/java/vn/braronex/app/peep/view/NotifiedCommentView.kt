/*
 * Shows the comment notice on demand: show() makes it visible, slides it in, and starts a
 * three-second timer whose tick goes to a handler bound to this view.
 */
package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.callbacks2.ScreenActionHandler
import app.prefs.StaticFieldForwarder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.peep.app.R
import java.util.concurrent.TimeUnit

/**
 * The "your comment was posted" notice: it slides in from the top and slides out again after
 * three seconds. Hidden (GONE) otherwise.
 */
class NotifiedCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null unless assigned elsewhere; show() cancels it only when set.
     */
    @JvmField var hideAnimation: Animation? = null
    @JvmField var disposable: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notified_comment, this, true)
        visibility = GONE
    }

    fun show() {
        // Dropping the old timer and any running hide makes a repeat call restart the countdown: a
        // second call two seconds in moves the tick to five seconds after the first.
        disposable?.dispose()
        hideAnimation?.cancel()
        visibility = VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_top_crouton))
        // The timer waits on the io scheduler, and its tick is delivered on the main thread.
        disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StaticFieldForwarder(ScreenActionHandler(this, 19), 19))
    }

    companion object {
        const val DEFAULT_HEIGHT = 0
    }
}
