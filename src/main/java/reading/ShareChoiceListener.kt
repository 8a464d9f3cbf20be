/*
 * Handles each row of the reader's share sheet by passing the chapter link to one place: the
 * clipboard, a share dialog, the fragment's text share, or a plain-text send intent aimed at one
 * app.
 */
package reading

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.choice.view.ActionDialog
import share.ShareDialog
import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment

/**
 * The readers' share sheet: every row shares the chapter's link [url] through its service.
 */
class ShareChoiceListener(
    private val fragment: SuperBaseReadingStoryFragment<*, *>,
    private val url: String?
) : ActionDialog.Listener {

    /**
     * A null url becomes an empty string, so every row still has text to hand over.
     */
    private val content: String
        get() = url ?: ""

    override fun onActionClick() {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", content))
    }

    override fun onFirstButtonClick() {
        val shareDialog = ShareDialog()
        shareDialog.setMessage(content)
        shareDialog.show(fragment.requireActivity())
    }

    override fun onSecondButtonClick() {
        // false picks the tweet form of shareText; onOtherClick passes true for a status update.
        fragment.shareText(content, false)
    }

    override fun onInstagramClick() {
        fragment.startActivityFromIntent(shareTo("com.instagram.android"))
    }

    override fun onFacebookClick() {
        fragment.startActivityFromIntent(shareTo("com.facebook.katana"))
    }

    override fun onOtherClick() {
        fragment.shareText(content, true)
    }

    /**
     * setPackage limits the send intent to the one app named by packageName.
     */
    private fun shareTo(packageName: String): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        setPackage(packageName)
        putExtra(Intent.EXTRA_TEXT, content)
    }
}
