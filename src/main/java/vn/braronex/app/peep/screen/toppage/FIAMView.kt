package vn.braronex.app.peep.screen.toppage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.imageload.ViewUtils
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import jp.peep.app.R

/**
 * An in-app message of the modal kind shown over a top page: a title, a text, a button that opens
 * the message's link and a close button. The sibling of FIAMImageOnly and FIAMVideo.
 */
class FIAMView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private var actionListener: FirebaseInAppMessagingDisplayCallbacks? = null
    private var onDismiss: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_fiam_card, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun bind(
        message: InAppMessage,
        activity: Activity,
        actionListener: FirebaseInAppMessagingDisplayCallbacks,
        onDismiss: () -> Unit,
        onShown: () -> Unit,
    ) {
        this.actionListener = actionListener
        this.onDismiss = onDismiss
        // Throws ClassCastException unless the message is a ModalMessage, so callers must pass only
        // modal campaigns.
        val modal = message as ModalMessage
        findViewById<TextView>(R.id.fiam_card_title).text = modal.title?.text
        findViewById<TextView>(R.id.fiam_card_body).text = modal.body?.text
        // consumes taps so they don't reach the views behind the message
        findViewById<View>(R.id.fiam_card_background).setOnClickListener { }
        val actionView = findViewById<TextView>(R.id.fiam_card_action)
        val action = modal.action
        if (action == null) {
            ViewUtils.hide(actionView)
        } else {
            ViewUtils.show(actionView)
            actionView.text = action.button?.text?.text
            actionView.setOnClickListener {
                ViewUtils.hide(this)
                onDismiss()
                actionListener.messageClicked(action)
                val url = action.actionUrl
                if (!url.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
        findViewById<View>(R.id.fiam_card_close).setOnClickListener { close() }
        ViewUtils.show(this)
        if (!activity.isFinishing) onShown()
    }

    /**
     * Hides the message and reports it as dismissed (the back button or the close button).
     */
    fun close() {
        ViewUtils.hide(this)
        onDismiss?.invoke()
        actionListener?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
