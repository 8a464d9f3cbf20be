package vn.braronex.app.peep.screen.toppage

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.CommentActionLambda
import app.callbacks2.FiamPrimaryTapActionLambda
import app.callbacks2.FiamPrimaryTapLambda
import app.callbacks2.FiamSecondaryTapLambda
import app.callbacks2.FiamViewClickListener
import app.comment.actions.CommentChildFiamAction
import app.imageload.ViewUtils
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import jp.peep.app.R

/**
 * An in-app card or modal message shown over a top page: a title, a text, a button for each of the
 * message's actions that opens its link through the app's link handling, and a close button. The
 * sibling of FIAMImageOnly and FIAMVideo.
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
        // consumes taps so they don't reach the views behind the message
        findViewById<View>(R.id.fiam_card_background).setOnClickListener { }
        val primary = findViewById<TextView>(R.id.fiam_card_action)
        val secondary = findViewById<TextView>(R.id.fiam_card_secondary)
        val close = findViewById<View>(R.id.fiam_card_close)
        if (message is CardMessage) {
            bindTexts(message.title, message.body)
            bindButton(primary, message.primaryAction, FiamPrimaryTapLambda(onDismiss, this, actionListener, message, message, activity))
            bindButton(secondary, message.secondaryAction, FiamSecondaryTapLambda(onDismiss, this, message, message, activity, actionListener))
            close.setOnClickListener(FiamViewClickListener(CommentChildFiamAction(onDismiss, this, actionListener, 1), 0))
        } else {
            // else a modal without a video, the only other kind the display hands this view
            val modal = message as ModalMessage
            bindTexts(modal.title, modal.body)
            bindButton(primary, modal.action, FiamPrimaryTapActionLambda(onDismiss, this, modal, message, activity, actionListener))
            ViewUtils.hide(secondary)
            close.setOnClickListener(FiamViewClickListener(CommentActionLambda(onDismiss, this, actionListener, 0), 0))
        }
        ViewUtils.show(this)
        if (!activity.isFinishing) onShown()
    }

    private fun bindTexts(title: Text?, body: Text?) {
        findViewById<TextView>(R.id.fiam_card_title).text = title?.text
        findViewById<TextView>(R.id.fiam_card_body).text = body?.text
    }

    /** Shows [view] with [action]'s word, its tap running [onTap] with the action's link; hides it when there is no action. */
    private fun bindButton(view: TextView, action: Action?, onTap: Function1<Any?, Any?>) {
        if (action == null) {
            ViewUtils.hide(view)
            return
        }
        ViewUtils.show(view)
        view.text = action.button?.text?.text
        view.setOnClickListener(FiamViewClickListener({ onTap(action.actionUrl) }, 0))
    }

    /**
     * Hides the message and reports it as dismissed (the back button; the close button does the same).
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
