package vn.braronex.app.peep.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * The review prompt: a star score, then rate in the store, send feedback, later or never. Each
 * button closes the dialog after telling the listener.
 */
class RatingDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    /**
     * The finish screens name the buttons otherwise (rate in the store: onRateStore or onPositive;
     * feedback: onSendFeedback or onFeedback; close: onDismissed or onClose; later: onNotNow or
     * onLater; never ask: onNeverAsk or onNegative). A listener overrides one name for each
     * button; the others pass the call on to it.
     */
    interface RatingListener {
        fun onScoreSelected(score: Int)

        fun onShareSelected() = onRateStore()

        fun onCheerSelected() = onSendFeedback()

        fun onCloseSelected() = onDismissed()

        fun onLaterSelected() = onNotNow()

        fun onSkipSelected() = onNeverAsk()

        fun onRateStore() = onPositive()

        fun onSendFeedback() = onFeedback()

        fun onDismissed() = onClose()

        fun onNotNow() = onLater()

        fun onNeverAsk() = onNegative()

        fun onPositive() {}

        fun onFeedback() {}

        fun onClose() {}

        fun onLater() {}

        fun onNegative() {}
    }

    private var listener: RatingListener? = null

    fun setListener(listener: RatingListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        findViewById<RatingBar>(R.id.vRating).setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                listener?.onScoreSelected(rating.toInt())
            }
        }
        findViewById<View>(R.id.vRateStore).setOnClickListener {
            dismiss()
            listener?.onShareSelected()
        }
        findViewById<View>(R.id.vSendFeedback).setOnClickListener {
            dismiss()
            listener?.onCheerSelected()
        }
        findViewById<View>(R.id.vClose).setOnClickListener {
            dismiss()
            listener?.onCloseSelected()
        }
        findViewById<View>(R.id.vLater).setOnClickListener {
            dismiss()
            listener?.onLaterSelected()
        }
        findViewById<View>(R.id.vNeverAsk).setOnClickListener {
            dismiss()
            listener?.onSkipSelected()
        }
    }
}
