/*
 * Base for reading screens. It binds the share image views, connects the presenter to sharing,
 * dialogs and saved state, and requires the host context to be a PullUpListener. loadShareImages
 * loads two bitmaps in parallel; each callback stores its bitmap and calls saveShareImages, which
 * saves them through the presenter once both have arrived. Text goes either to a share helper or
 * to a tweet intent; images go to Instagram's story intent, with a send fallback. Dialogs sit in
 * one field each, are dismissed before being replaced and are cleared in onDestroyView.
 */
package vn.braronex.app.peep.screen.story.base.reading

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import app.choice.view.ActionDialog
import app.choice.view.AppDialog
import extensions.loadBitmapWithCallback
import app.imageload.show
import jp.peep.app.R
import app.mvp.BaseFragment
import pullup.PullUpListener
import reading.ChapterListScreen
import reading.ReadingPresenter
import reading.ShareChoiceListener
import share.ShareTextHelper
import app.util.AppUtils
import timber.log.Timber
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

abstract class SuperBaseReadingStoryFragment<P : ReadingPresenter<V>, V : ChapterListScreen> : BaseFragment<P>(), ChapterListScreen {

    @BindView(R.id.v_show_dark_share_background)
    lateinit var vBackgroundShareImage: ImageView

    @BindView(R.id.v_show_share_image)
    lateinit var vShareImage: ImageView

    /**
     * Set from the host context in onAttach and onViewCreated and cleared in onDestroyView;
     * notifyPullUp in the subclass reads it null-safely.
     */
    @JvmField
    var pullUpListener: PullUpListener? = null
    private var shareDialog: ActionDialog? = null
    private  var loadingDialog: AppDialog? = null
    private  var errorDialog: AppDialog? = null

    /**
     * Both bitmaps are reset to null at the start of each load, and saveShareImages waits until
     * both are set again.
     */
    private var shareImage: Bitmap? = null
    private var backgroundShareImage: Bitmap? = null
    /**
     * Called once for each bitmap that finishes, so the first call only hides the loading and the
     * second saves both. Example: the background arrives first and nothing is saved; when the
     * share image arrives, both files are written.
     */
    fun saveShareImages() {
        hideLoading()
        if (shareImage != null && backgroundShareImage != null) {
            presenter.saveBitmap(backgroundShareImage!!, "background_image.jpg", true)
            presenter.saveBitmap(shareImage!!, "share_image.jpg", false)
        }
    }

    fun notifyReadingChapter(isFree: Boolean, chapter: DetailedChapter?) {
        presenter.notifyChapter(isFree, chapter)
    }

    /**
     * isStatusUpdate chooses the text helper; otherwise the content is URL-encoded into a tweet
     * intent and opened as a view intent.
     */
    override fun shareText(content: String, isStatusUpdate: Boolean) {
        if (isStatusUpdate) {
            val textHelper = ShareTextHelper()
            textHelper.setText(content)
            textHelper.start(requireContext())
        } else {
            // share as twitter comment
            val url = "https://twitter.com/intent/tweet?text=" + Uri.encode(content)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivitySlideUp(intent, null)
        }
    }

    override fun shareToInstagram(shareUrl: String, backgroundImageUri: Uri?, stickerImage: Uri?) {
        // The story intent is tried first. If no activity resolves it, a send intent aimed at
        // Instagram is offered, with the story intent added as an extra chooser entry.
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(backgroundImageUri, "image/jpeg")
        intent.putExtra("interactive_asset_uri", stickerImage)
        intent.putExtra("content_url", shareUrl)
        // The sticker URI travels as an extra, which the intent's grant flag does not cover, so
        // read access is granted to the Instagram package directly.
        activity?.grantUriPermission("com.instagram.android", stickerImage, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (activity?.packageManager?.resolveActivity(intent, 0) != null) {
            activity?.startActivity(Intent.createChooser(intent, "sharing_image"))
        } else {
            intent.action = Intent.ACTION_SEND
            intent.setPackage("com.instagram.android")
            intent.putExtra(Intent.EXTRA_STREAM, stickerImage)
            intent.type = "image/jpeg"
            val shareToFeedIntent = Intent("com.instagram.share.ADD_TO_STORY")
            shareToFeedIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareToFeedIntent.setDataAndType(backgroundImageUri, "image/jpeg")
            shareToFeedIntent.setPackage("com.instagram.android")
            shareToFeedIntent.putExtra("interactive_asset_uri", stickerImage)
            shareToFeedIntent.putExtra("content_url", shareUrl)
            activity?.grantUriPermission("com.instagram.android", stickerImage, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val chooser = Intent.createChooser(intent, "sharing_image")
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(shareToFeedIntent))
            // If even the chooser does not resolve, nothing is started and no error is shown.
            if (activity?.packageManager?.resolveActivity(chooser, 0) != null) {
                startActivity(chooser)
            }
        }
    }

    override fun loadShareImages(backgroundUrl: String, imageUrl: String) {
        vBackgroundShareImage.show()
        vShareImage.show()
        // Clearing both bitmaps before loading makes saveShareImages wait for this load's pair
        // rather than keep a bitmap from an earlier load.
        shareImage = null
        backgroundShareImage = null
        presenter.resetShareImages()

        // If either load fails, the loading is hidden but that bitmap stays null, so nothing is
        // saved for this load.
        vShareImage.loadBitmapWithCallback(imageUrl, {
            shareImage = it
            saveShareImages()
        }, {
            hideLoading()
        })

        vBackgroundShareImage.loadBitmapWithCallback(backgroundUrl, {
            backgroundShareImage = it
            saveShareImages()
        }, {
            hideLoading()
        })
        Timber.d("IMAGE_LOADING starting...")
    }

    override fun showInitialLoading(): Boolean {
        // Shows the dialog and returns true only while the fragment is visible to the user;
        // otherwise it shows nothing and returns false.
        if (userVisibleHint) {
            loadingDialog?.dismiss()
            loadingDialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
            return true
        }
        return false
    }

    override fun showShareDialog(url: String?) {
        // The old dialog is dismissed before the new one replaces it, and the like, comment, share
        // and follow switches are read from the presenter on each call.
        shareDialog?.dismiss()
        val actionDialog = ActionDialog(requireContext(), R.style.DialogFullScreen,
                presenter.isLikeEnabled(), presenter.isCommentEnabled(), presenter.isShareEnabled(), presenter.isFollowEnabled())
        shareDialog = actionDialog
        actionDialog.listener = ShareChoiceListener(this, url)
        actionDialog.show()
    }

    override fun startActivityFromIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that is not a PullUpListener fails the attach with ClassCastException.
        pullUpListener = context as? PullUpListener
        if (pullUpListener == null) {
            throw ClassCastException("$context must implement OnPullUpListener")
        }
    }

    override fun onDestroyView() {
        pullUpListener = null
        shareDialog?.dismiss()
        shareDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    override fun onPause() {
        // onReadingPause runs before super.onPause, so the subclass acts while the fragment is
        // still resumed.
        if (isPauseAllowed()) {
            onReadingPause()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again here because onDestroyView nulls the listener while the fragment stays
        // attached, so a recreated view gets it back.
        pullUpListener = context as? PullUpListener
        // State is restored only when the fragment is being recreated; onSaveInstanceState fills
        // the same bundle through the presenter.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
    }

    open fun onReadingStart() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Subclasses return false to skip onReadingPause on pause.
     */
    open fun isPauseAllowed(): Boolean {
        return true
    }

    override fun showMessage(message: String) {
        loadingDialog?.dismiss()
        // Replaces any open loading dialog with the default connection-error dialog.
        loadingDialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
    }

    override fun showDialogWithCallback(title: Int, message: Int, buttonOk: Int, buttonCancel: Int, callback: () -> Unit) {
        errorDialog?.dismiss()
        errorDialog = AppUtils.showAlertDialogWithIds(requireContext(), title, message, buttonOk, buttonCancel, callback)
    }

    override fun injectComponent() {
        // The story comes from the "data" argument; when that argument is missing, the presenter
        // gets no story.
        val story2 = arguments?.getParcelable<Story>("data")
        if (story2 != null) {
            presenter.loadStory(story2)
        }
    }

    abstract fun onChapterAction(chapter: DetailedChapter, questionUuid: String, free: Boolean)

    // The constants the Java dispatchers read.
    companion object {
        const val initMarker = 0
        const val DEFAULT_FLAG = 0
    }

    // The share image, as the Java dispatcher (LambdaDispatcher kind 24) hands it over before saveShareImages.
    fun setShareBitmap(bitmap: Bitmap) {
        // Sets only the share bitmap, so a later saveShareImages saves nothing unless the
        // background bitmap is also set.
        shareImage = bitmap
    }
}
