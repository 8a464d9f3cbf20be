package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import app.peep.callbacks.DispatchCallback
import app.prefs.ViewForwardingConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.peep.app.R
import java.util.concurrent.TimeUnit

/**
 * A one-line message bar that slides in over the screen and slides out again. Hidden (GONE) until
 * a message is shown.
 */
class CroutonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The pending hide timer of the message on screen. */
    @JvmField var disposable: Disposable? = null
    @JvmField var animIn: Animation? = null
    /** The slide-out to the bottom (the home screen's bonus message). */
    @JvmField var outAnimation: Animation? = null
    /** The slide-out to the top (messages shown by showMessage). */
    @JvmField var hideAnimation: Animation? = null

    @JvmField val vText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crouton, this, true)
        vText = findViewById(R.id.crouton_text)
        visibility = GONE
    }

    /** Drops the message on screen: the timer is cancelled, the animations stopped, the bar hidden. */
    fun resetInfo() {
        disposable?.dispose()
        disposable = null
        animIn?.cancel()
        outAnimation?.cancel()
        hideAnimation?.cancel()
        clearAnimation()
        visibility = GONE
    }

    /** Places the bar [horizontal] px from the sides and [top] px from the top of its parent. */
    fun setOffsets(horizontal: Int, top: Int) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(horizontal, top, horizontal, params.bottomMargin)
        layoutParams = params
    }

    /**
     * Slides [message] in from the top. Unless [keepShowing] is set, it slides out again after
     * three seconds.
     */
    fun showMessage(message: String, keepShowing: Boolean) {
        vText.text = message
        visibility = VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top_crouton)
        animIn = animation
        startAnimation(animation)
        disposable?.dispose()
        disposable = null
        if (!keepShowing) {
            disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewForwardingConsumer(DispatchCallback(this, 6), 21))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
    }
}
