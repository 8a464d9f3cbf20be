/*
 * Each share button reads the link again through content, which fetches the presenter from the
 * activity at call time, so it follows the presenter's current story.
 */
package draralio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.choice.view.ActionDialog
import app.draralio.DraraLioView
import app.draralio.ReadingScreenPresenter
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity

/**
 * The finish screen's share sheet: each row hands the link of the story [storyUuid] names (the
 * story the screen shows) to the presenter's share of that service.
 */
class ActionHandler(
    private val activity: BranchReadingFinishActivity,
    private val storyUuid: String?
) : ActionDialog.Listener {

    private val presenter: DraraLioView
        get() = activity.getPresenter()

    /**
     * The presenter must be a ReadingScreenPresenter; the link is empty unless its story has
     * storyUuid, so another story's link is never shared.
     */
    private val content: String
        get() = (presenter as ReadingScreenPresenter).story?.takeIf { it.uuid == storyUuid }?.shareUrl ?: ""

    override fun onActionClick() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copied as plain text under the label "share".
        clipboard.setPrimaryClip(ClipData.newPlainText("share", content))
    }

    override fun onFirstButtonClick() {
        presenter.shareViaLine(content)
    }

    override fun onSecondButtonClick() {
        presenter.shareViaTwitter(content)
    }

    override fun onInstagramClick() {
        // Instagram gets no link.
        presenter.shareViaInstagram()
    }

    override fun onFacebookClick() {
        presenter.shareViaFacebook(content)
    }

    override fun onOtherClick() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }
        // A null title leaves the chooser's heading to the system; any app taking plain text may
        // receive the link.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
