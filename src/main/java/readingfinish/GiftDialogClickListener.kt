package readingfinish

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.choice.view.ActionDialog
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * The share sheet of the branch novel finish screen: each row hands [content] to the presenter's
 * share of that service; Instagram shares the story's images, which the presenter loads.
 */
class GiftDialogClickListener(
    private val activity: BranchNovelReadingFinishActivity,
    private val content: String?
) : ActionDialog.Listener {

    override fun onActionClick() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", content ?: ""))
    }

    override fun onFirstButtonClick() {
        activity.getPresenter().shareToLine(content ?: "")
    }

    override fun onSecondButtonClick() {
        activity.getPresenter().shareAchievement(content ?: "")
    }

    override fun onInstagramClick() {
        activity.getPresenter().loadStoryDetail()
    }

    override fun onFacebookClick() {
        activity.getPresenter().shareToFacebook(content ?: "")
    }

    override fun onOtherClick() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content ?: "")
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
