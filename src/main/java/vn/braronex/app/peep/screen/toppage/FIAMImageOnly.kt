/*
 * Shows a full-screen in-app message made of one image. The layout is inflated to match its
 * parent, and bind() fills it from a Firebase ImageOnlyMessage. bind() also stores the dismiss
 * callback, the display callbacks and the message, which handleClick reads later, so before bind()
 * handleClick can only hide the view. Tapping the image or the close button hides the view, runs
 * onDismiss and reports the click or the dismissal to Firebase. onShown waits for the image to
 * finish loading.
 */
package vn.braronex.app.peep.screen.toppage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import jp.peep.app.R
import ui.click
import app.imageload.ViewUtils
import utils.loadUrlIntoWeakTarget
import vn.braronex.app.peep.view.BoldTextView

class FIAMImageOnly(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {
    /**
     * Set by bind(); stays null until then, so handleClick skips the report.
     */
    private var actionListener: FirebaseInAppMessagingDisplayCallbacks? = null
    private var message: InAppMessage? = null
    private var onDismiss: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_fiam_only_image, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun bind(message: InAppMessage,
             activity: Activity,
             actionListener: FirebaseInAppMessagingDisplayCallbacks,
             onDismiss: () -> Unit,
             onShown: () -> Unit) {
        this.onDismiss = onDismiss
        this.actionListener = actionListener
        this.message = message
        // bind() expects an ImageOnlyMessage, and any other InAppMessage makes this cast throw.
        val imageMessage = message as ImageOnlyMessage
        val onImageFailed = {
            Log.w("FIAMImageOnly", "Image of campaign ${message.campaignMetadata?.campaignName} could not be loaded")
        }
        // dismisses the message, reports the click and opens the action link
        val onImageTapped = {
            onDismiss()
            (message as? ImageOnlyMessage)?.action?.let { action ->
                actionListener.messageClicked(action)
                val url = action.actionUrl
                // A null or empty action URL still dismisses the message and reports the click,
                // but opens nothing.
                if (!url.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
        val onClose = {
            onDismiss()
            actionListener.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
        }
        // consumes taps so they don't reach the views behind the message
        this.findViewById<View>(R.id.dumbBackground).setOnClickListener { }
        val cvContent = this.findViewById<CardView>(R.id.cv_content)
        val image = this.findViewById<ImageView>(R.id.image)

        // Custom data {"layout": "large"} picks the large horizontal margin. Missing data, a
        // missing key or any other value gives the default margin.
        val margin = if (imageMessage.data?.get("layout") == "large")  activity.resources.getDimensionPixelSize(R.dimen.fiam_large_image_margin_horizontal)
                    else activity.resources.getDimensionPixelSize(R.dimen.fiam_default_image_margin_horizontal)
        // The card's layout params must be margin params for this cast to work, and the same
        // margin goes on both the start and end sides.
        val params = cvContent.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = margin
        params.marginEnd = margin

        image.click {
            // Without an action, the image ignores taps and the message stays up.
            if (imageMessage.action != null) {
                ViewUtils.hide(this@FIAMImageOnly)
                onImageTapped()
            }
        }

        this.findViewById<BoldTextView>(R.id.btn_close).click {
            ViewUtils.hide(this@FIAMImageOnly)
            onClose()
        }
        image.loadUrlIntoWeakTarget(imageMessage.imageData.imageUrl) { loaded: Boolean ->
            if (loaded) {
                // onShown is skipped if the activity is already finishing when the image arrives.
                if (!activity.isFinishing) onShown()
            } else {
                // A failed load only logs the warning, so onShown never runs and the message is
                // not reported as shown.
                onImageFailed()
            }
        }
    }

    /**
     * Hides the view, runs onDismiss and reports a click with the message's action, but unlike an
     * image tap it opens no link.
     */
    fun handleClick() {
        ViewUtils.hide(this)
        this.onDismiss?.invoke()
        (message as? ImageOnlyMessage)?.action?.let { actionListener?.messageClicked(it) }
    }

    // j2
    companion object {
        /** The index argument the in-app message callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
    }
}
