/*
 * Shows what comes after a chapter has been read to its end: the finished chapter's title, author
 * note and likes, then either the next chapter or the next story of the series, comments, related
 * and recommended stories, quests, the banner and sharing. onPresenterReady hands the arguments to
 * the presenter and may show an interstitial first. The presenter then fills the page through the
 * ReaderView callbacks. Each way out is sent to the host through resultReceiver as a result code
 * plus a Bundle of keys. The page closes itself only when its host is ReadingFinishActivity. Open
 * dialogs are kept in three fields and dismissed when the view is destroyed.
 */
package vn.braronex.app.peep.screen.story.readingfinish

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import app.choice.view.FullScreenDialog
import app.choice.view.SelectionDialog
import app.imageload.ViewUtils
import app.imageload.loadPlain
import app.imageload.loadTransformed
import app.model.ReadMethod
import app.model.UserProfile
import app.model.VideoAdCount
import app.util.AppUtils
import app.util.ViewClicks
import eightbitlab.com.blurview.BlurView
import jp.peep.app.R
import model.SelectionOptions
import reader.FinishFragmentAction
import reader.FragmentActionRunner
import reader.FragmentCommentHandler
import reader.FragmentDialogHandler
import reader.FragmentFeelingFocusHandler
import reader.FragmentReadHandler
import reader.FragmentViewHandler
import reader.ReaderView
import reader.ReadingPresenter
import reader.removeFromMylist
import reader.StoryClickAction
import reader.ViewClickAction
import app.mvp.BaseFragment
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterBaseContent
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.admob.AdmobAdsActivity
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.story.readingfinish.comment.CommentReadingFinishAdapter
import vn.braronex.app.peep.screen.story.readingfinish.readablestories.ReadableStoriesViewHolder
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.LayoutFavorite
import vn.braronex.app.peep.view.LockableNestedScrollView
import vn.braronex.app.peep.view.NotifiedCommentView

/**
 * The page shown when a chapter has been read to its end (D5): like, comments, the next chapter or
 * story, read again, other stories, quests, the banner and sharing. The reading screen that opened
 * it hears about every way out through the "key_receiver" result receiver. Subclasses create the
 * presenter.
 */
abstract class BaseReadingFinishFragment : BaseFragment<ReadingPresenter>(), ReaderView {

    /**
     * This class never assigns these views, so they must be bound before initViews and
     * setupListeners run; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vLayoutRoot: RelativeLayout
    lateinit var vLayoutTop: ConstraintLayout
    lateinit var vClose: ImageView
    lateinit var vButtonComment: ImageView
    lateinit var vButtonCommentFavorite: ImageView
    lateinit var vTitle: TextView
    lateinit var vImageMyList: ImageView
    lateinit var vHome: AppCompatImageView
    lateinit var vTitleNextStory: TextView
    lateinit var vAuthorComment: View
    lateinit var vLayoutComment: LinearLayout
    lateinit var vImgAuthor: ImageView
    lateinit var vAuthorName: TextView
    lateinit var vComment: TextView
    lateinit var vImageNextStory: ImageView
    lateinit var vLayoutNextStoryInSeries: ConstraintLayout
    lateinit var vButtonReadNextSeries: RelativeLayout
    lateinit var vTitleNextSeries: AppCompatTextView
    lateinit var vLayoutNextChapter: LinearLayout
    lateinit var vReadAgain: View
    lateinit var vTextReadAgain: TextView
    lateinit var vGachaTop: View
    lateinit var vTextGachaHome: TextView
    lateinit var vLayoutTopGacha: View
    lateinit var vLayoutFavorite: LayoutFavorite
    lateinit var vDividerFavorite: View
    lateinit var vLoading: View
    lateinit var vNextUpdateSchedule: View
    lateinit var vUpdateSchedule: TextView
    lateinit var storyToolBar: ConstraintLayout
    lateinit var vListRecommendStory: RecyclerView
    lateinit var vScrollView: LockableNestedScrollView
    lateinit var vLayoutScrollView: RelativeLayout
    lateinit var vBackgroundShareImage: ImageView
    lateinit var vShareImage: ImageView
    lateinit var notifyPostComment: NotifiedCommentView
    lateinit var vBanner: ImageView
    lateinit var tvHome: TextView
    lateinit var btnHome: View
    lateinit var vAuthorTwitter: ImageView
    lateinit var vLayoutQuest: LinearLayout
    lateinit var vBadgeQuest: AppCompatImageView
    lateinit var vBtnOpenQuest: BoldTextView
    lateinit var vIvQuest: AppCompatImageView
    lateinit var vImageShare: AppCompatImageView
    lateinit var vBonusType: ImageView
    lateinit var vNativeAdsContainer: FrameLayout
    lateinit var vLoadingAd: FrameLayout
    lateinit var vLayoutAction: LinearLayout
    lateinit var vLayoutCommentContent: LinearLayout
    lateinit var vTextNumberComment: TextView
    lateinit var vListComment: RecyclerView
    lateinit var vTextCommentTitle: View
    lateinit var vPostComment: View
    lateinit var vCategory: ImageView
    lateinit var cvStory1: CardView
    lateinit var cvStory2: CardView
    lateinit var ivStory1: ImageView
    lateinit var ivCategory1: ImageView
    lateinit var ivStory2: ImageView
    lateinit var ivCategory2: ImageView
    lateinit var vOriginLink: ViewGroup
    lateinit var vBlurView: BlurView
    lateinit var blurOverlay: FrameLayout
    lateinit var vLayerBlur: View
    lateinit var layoutOtherStories: FrameLayout
    lateinit var bgOtherStories: ImageView
    lateinit var vFreeReadingContinue: LinearLayout
    lateinit var rvFreeReadingContinue: RecyclerView
    lateinit var vExpandFreeReadingContinue: LinearLayout
    lateinit var vMarginRelatedStories: View
    lateinit var mrecAdsContainer: LinearLayout

    /** The feeling form opened from the comment button. */
    @JvmField
    var choiceDialog: FullScreenDialog? = null

    /**
     * Read from the "key_receiver" argument in onPresenterReady. When it is null, every send below
     * is skipped through ?., but closeOwnScreen still runs, so the page can close without the host
     * hearing why.
     */
    @JvmField
    var resultReceiver: ResultReceiver? = null

    /**
     * Holds at most one message dialog. Each method that opens one dismisses the previous one
     * first, so a new alert replaces an old one instead of stacking on it.
     */
    private var messageDialog: AppDialog? = null
    /**
     * The other-stories popup, kept apart from messageDialog so closeDialog leaves it open.
     */
    private var popupDialog: SelectionDialog? = null
    private var commentAdapter: CommentReadingFinishAdapter? = null
    /**
     * Starts false on each fragment instance and is only ever set to true, so the host's like
     * message goes out at most once per instance.
     */
    private var likeTapped = false

    override fun getLayoutId(): Int = R.layout.fragment_reading_finish

    override fun initViews() {
        // Comments list vertically; the recommended rail below scrolls horizontally and the
        // related list vertically. Their adapters are set later, when the presenter delivers data.
        vListComment.layoutManager = LinearLayoutManager(requireContext())
        // A new FragmentCommentHandler of kind 2 is built on each comment-row callback and given
        // the tapped item.
        commentAdapter = CommentReadingFinishAdapter { FragmentCommentHandler(this, 2).invoke(it) }
        vListComment.adapter = commentAdapter
        vListRecommendStory.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvFreeReadingContinue.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun setupListeners() {
        // Every tap goes through ViewClicks.setOnSafeClick. One handler class is reused with
        // different integer kinds, for example FragmentViewHandler kind 1 on close and kind 0 on
        // home, so a change of kind changes what the button does.
        ViewClicks.setOnSafeClick(vClose, FragmentViewHandler(this, 1))
        ViewClicks.setOnSafeClick(btnHome, FragmentViewHandler(this, 0))
        ViewClicks.setOnSafeClick(vButtonComment, FragmentViewHandler(this, 2))
        ViewClicks.setOnSafeClick(vPostComment, FragmentFeelingFocusHandler(this, 1))
        ViewClicks.setOnSafeClick(vButtonCommentFavorite, FragmentDialogHandler(this, 2))
        ViewClicks.setOnSafeClick(vImageShare, FragmentCommentHandler(this, 1))
        ViewClicks.setOnSafeClick(vReadAgain, FragmentReadHandler(this, 0))
        ViewClicks.setOnSafeClick(vLayoutNextChapter, FragmentReadHandler(this, 1))
        ViewClicks.setOnSafeClick(vImageMyList, ViewClickAction(this, 0))
        ViewClicks.setOnSafeClick(vTitle, ViewClickAction(this, 1))
        ViewClicks.setOnSafeClick(vAuthorTwitter, FragmentDialogHandler(this, 0))
        ViewClicks.setOnSafeClick(vLayoutAction, FragmentDialogHandler(this, 1))
        ViewClicks.setOnSafeClick(vBonusType, FragmentFeelingFocusHandler(this, 0))
        // The quest button and the quest icon both open QuestActivity.
        ViewClicks.setOnSafeClick(vBtnOpenQuest) { openQuest() }
        ViewClicks.setOnSafeClick(vIvQuest) { openQuest() }
        vLayoutFavorite.setListener(object : LayoutFavorite.Listener {
            override fun onLike() {
                // The host hears about a like once per page, on the first tap.
                if (!likeTapped) {
                    likeTapped = true
                    // RESULT_OK with "key_like_tapped" true tells the host the reader liked
                    // something. The handler on the next line still runs on every tap, this first
                    // one included.
                    resultReceiver?.send(Activity.RESULT_OK, Bundle().apply { putBoolean("key_like_tapped", true) })
                }
                FragmentCommentHandler(this@BaseReadingFinishFragment, 0).invoke(vLayoutFavorite)
            }

            override fun onLimitReached() {
                // The likes tapped so far go out at once.
                presenter.sendLikes()
            }
        })
    }

    /**
     * The story, chapter, components and ad come from the arguments; data loads once the
     * presenter has the view.
     */
    override fun onPresenterReady() {
        // The view is attached before the setters, so any callback that the setters or
        // showInterstitialIfNeeded trigger reaches a bound view.
        presenter.attachView(this)
        val args = arguments
        // With no arguments, or no "key_receiver", the receiver stays null.
        resultReceiver = args?.getParcelable("key_receiver")
        presenter.setStory(args?.getParcelable("story"))
        presenter.setChapter(args?.getParcelable("detailed_chapter"))
        // Entries that are not Component are dropped. A missing list passes null, while an empty
        // list passes an empty list.
        presenter.setComponents(args?.getParcelableArrayList<Parcelable>("component_story")?.filterIsInstance<Component>())
        presenter.setAdvertisement(args?.getParcelable("detail_advertisement"))
        // A missing flag and missing arguments both give false.
        presenter.setInterstitialEnabled(args?.getBoolean("key_is_show_ads", false) ?: false)
        // Runs after all the setters. When an interstitial is shown, the page data loads in
        // onActivityResult once it closes.
        presenter.showInterstitialIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        FragmentActionRunner(this, 2).invoke()
    }

    override fun onResume() {
        super.onResume()
        FinishFragmentAction(this, 1).invoke()
    }

    override fun onDestroyView() {
        // Each dialog is dismissed before super.onDestroyView so none outlives the view it belongs
        // to. The fields are nulled, so a later closeDialog or clearCommentInput finds nothing to
        // act on.
        choiceDialog?.dismiss()
        choiceDialog = null
        messageDialog?.dismiss()
        messageDialog = null
        popupDialog?.dismiss()
        popupDialog = null
        super.onDestroyView()
    }

    /** Back to the story's cover. */
    fun finishWithResult() {
        // RESULT_OK with "is_back_to_cover_page" true asks the host to show the story's cover.
        resultReceiver?.send(Activity.RESULT_OK, Bundle().apply { putBoolean("is_back_to_cover_page", true) })
        closeOwnScreen()
    }

    private fun sendChapter(story: Story?, chapter: DetailedChapter?) {
        // The chapter may be null: openStory(story, true) sends only the story. Both keys are
        // always put, with a null value when absent.
        resultReceiver?.send(Activity.RESULT_OK, Bundle().apply {
            putParcelable("story", story)
            putParcelable("chapter", chapter)
        })
        closeOwnScreen()
    }

    /** Only a finish page that is its own screen closes; one inside the story screen (comic, webtoon) stays. */
    private fun closeOwnScreen() {
        (activity as? ReadingFinishActivity)?.finish()
    }

    private fun openQuest() {
        startActivity(Intent(requireContext(), QuestActivity::class.java))
    }

    private fun showStoryImage(view: ImageView, story: Story) {
        // The cover is loaded with rounded corners of the all_stories_image_item_round_radius
        // size. The next-story image, the two recommended cards and every adapter row use this
        // same look.
        view.loadTransformed(story.coverUrl, resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius))
    }

    // Loading and messages

    override fun showLoading() {
        ViewUtils.visible(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.gone(vLoading)
    }

    override fun showWaitingDialog() {
        messageDialog?.dismiss()
        // The connection-error dialog replaces any message dialog that is open.
        // showConnectionError and both reward error paths also end here.
        messageDialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
    }

    override fun showConnectionError() {
        showWaitingDialog()
    }

    override fun closeDialog() {
        // Only dismisses; the fields keep their dialogs and popupDialog stays open.
        messageDialog?.dismiss()
        choiceDialog?.dismiss()
    }

    override fun showDialogWithCallback(title: Int, message: Int, buttonOk: Int, buttonCancel: Int, callback: () -> Unit) {
        messageDialog?.dismiss()
        messageDialog = AppUtils.showAlertDialogWithIds(requireContext(), title, message, buttonOk, buttonCancel, callback)
    }

    override fun onActionSuccess() {
        hideLoading()
    }

    override fun onCodeReceived() {
        hideLoading()
    }

    override fun retry() {
        // retry and refresh both reload the whole page through getData.
        presenter.getData()
    }

    override fun refresh() {
        presenter.getData()
    }

    override fun onClose() {
        // Inside the story screen (comic, webtoon) the close goes back to the cover, as the home row does.
        if (activity !is ReadingFinishActivity) return finishWithResult()
        // RESULT_CANCELED with a null Bundle: the host gets a cancel and no keys.
        resultReceiver?.send(Activity.RESULT_CANCELED, null)
        closeOwnScreen()
    }

    // The finished chapter

    override fun setStory(chapter: DetailedChapter?, story: Story?) {
        // A null chapter shows an empty title rather than the previous one.
        vTitle.text = chapter?.title ?: ""
        // isNullOrEmpty on a safe call is also true for a null chapter, so the author block is
        // hidden then too. Likewise, the schedule block below is hidden when the chapter or its
        // schedule is null or empty.
        if (chapter?.authorComment.isNullOrEmpty()) {
            ViewUtils.gone(vAuthorComment)
        } else {
            vComment.text = chapter?.authorComment
            vAuthorName.text = story?.authorName ?: ""
            vImgAuthor.loadPlain(story?.authorIcon)
            ViewUtils.visible(vAuthorComment)
        }
        if (chapter?.nextUpdateSchedule.isNullOrEmpty()) {
            ViewUtils.gone(vNextUpdateSchedule)
        } else {
            vUpdateSchedule.text = chapter?.nextUpdateSchedule
            ViewUtils.visible(vNextUpdateSchedule)
        }
        // Missing counts become 0, so a null chapter shows 0 likes and 0 of the reader's own.
        vLayoutFavorite.setLikeCounts(chapter?.likeCount ?: 0, chapter?.myLikeCount ?: 0)
    }

    override fun bindStory(story: Story) {
        setFavorite(story.isInMyList)
    }

    override fun showFinishContent(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?, content: ChapterBaseContent?, isUnlimited: Boolean) {
        // Filled first, so the title, author note and likes appear even when no next chapter or
        // story exists.
        setStory(chapter, story)
        // The next chapter row, or the next story of the series when the story has no next chapter.
        if (nextChapter != null) {
            // A next chapter wins: the series row is hidden even when chapter.next.story is also
            // set.
            vTitleNextSeries.text = nextChapter.title
            ViewUtils.visible(vLayoutNextChapter)
            ViewUtils.gone(vLayoutNextStoryInSeries)
        } else {
            ViewUtils.gone(vLayoutNextChapter)
            // Null when the chapter, its next or that next's story is null. In each of those cases
            // both rows end up hidden.
            val nextStory = chapter?.next?.story
            if (nextStory != null) {
                vTitleNextStory.text = nextStory.title
                showStoryImage(vImageNextStory, nextStory)
                // The click is bound again on each call, capturing this call's story, so the
                // button always opens the story currently shown.
                ViewClicks.setOnSafeClick(vButtonReadNextSeries, StoryClickAction(this, nextStory, 1))
                ViewUtils.visible(vLayoutNextStoryInSeries)
            } else {
                ViewUtils.gone(vLayoutNextStoryInSeries)
            }
        }
        // Unlimited readers get no native ad.
        ViewUtils.setVisibleIf(vNativeAdsContainer, !isUnlimited)
        // Loading is hidden only after every row is set.
        hideLoading()
    }

    override fun showStoryCover(story: Story?, isLastChapter: Boolean) {
        // Both parameters are ignored; this always asks the host for the cover and closes when the
        // page is its own screen.
        finishWithResult()
    }

    override fun updateStoryItem(chapterId: Int?, advertisement: DetailAdvertisement) {
        // The ad container becomes visible and its spinner is hidden before the data reload
        // starts.
        ViewUtils.visible(vNativeAdsContainer)
        ViewUtils.gone(vLoadingAd)
        // With the chapter's ad in place, the page's data loads as it does without one.
        presenter.getData()
    }

    override fun hideBanner() {
        ViewUtils.gone(vBanner)
    }

    override fun setHomeText(text: String) {
        tvHome.text = text
    }

    override fun setHomeIcon(iconRes: Int) {
        vHome.setImageResource(iconRes)
    }

    override fun setFavorite(isFavorite: Boolean) {
        // Chooses the on or off My List drawable; bindStory and onStoryMarked both set the icon
        // through here.
        vImageMyList.setImageResource(
            if (isFavorite) R.drawable.button_afterpage_myliston else R.drawable.button_afterpage_mylistoff
        )
    }

    override fun updateFavorite(storyId: Int, isFavorite: Boolean) {
        // RESULT_FIRST_USER keeps favorite changes apart from the closing results, and the page
        // stays open after this send.
        resultReceiver?.send(Activity.RESULT_FIRST_USER, Bundle().apply {
            putInt("story_id", storyId)
            putBoolean("is_favorite", isFavorite)
        })
    }

    override fun confirmRemoveFavorite() {
        messageDialog?.dismiss()
        // presenter.removeFromMylist, the imported extension, runs only from this dialog's
        // confirming callback.
        messageDialog = AppUtils.showAlertDialogWithIds(
            requireContext(), R.string.remove_favourite_title, R.string.remove_favourite_message,
            R.string.remove_favourite_yes, R.string.remove_favourite_no
        ) { presenter.removeFromMylist() }
    }

    override fun onStoryMarked() {
        // Only the icon changes here; no message goes to the host.
        setFavorite(true)
    }

    override fun refreshUnlimitedState() {
        presenter.reloadAccount()
    }

    override fun showYenStatus(videoAdCount: VideoAdCount, yenStatus: CM0YenStatus) {
        // Only hides loading; neither argument is shown.
        hideLoading()
    }

    // Comments and related stories

    override fun showComments(chapterId: Int?) {
        val intent = Intent(requireContext(), CommentActivity::class.java)
        // A null chapter id is sent as -1, so CommentActivity always gets an int extra.
        intent.putExtra("chapter_id", chapterId ?: -1)
        intent.putExtra("is_open_from_normal_finish_reading", true)
        startActivity(intent)
    }

    override fun openComment(chapterId: Int) {
        showComments(chapterId)
    }

    override fun showUserRelatedContent(content: ChaptersUserRelatedContent, story: Story?, chapter: DetailedChapter?) {
        // The comment-count text is filled from content.numLikes.
        vTextNumberComment.text = content.numLikes.toString()
        showRelatedContent(content.relatedContent)
    }

    override fun showRelatedContent(stories: List<Story>) {
        // The section is hidden when the list is empty, but a new adapter is still set for any
        // list.
        ViewUtils.setVisibleIf(vFreeReadingContinue, stories.isNotEmpty())
        rvFreeReadingContinue.adapter = StoriesAdapter(stories)
    }

    override fun showRecommended(stories: List<Story>) {
        // The whole list goes into the horizontal rail, and the first two stories also fill the
        // two cards. With one story, card 1 shows it and card 2 is hidden, with no image loaded
        // and no click bound.
        vListRecommendStory.adapter = StoriesAdapter(stories)
        val first = stories.getOrNull(0)
        val second = stories.getOrNull(1)
        ViewUtils.setVisibleIf(cvStory1, first != null)
        ViewUtils.setVisibleIf(cvStory2, second != null)
        first?.let {
            showStoryImage(ivStory1, it)
            // The cards use the same tracking ref as the adapter rows, "read_complete_recommend".
            ViewClicks.setOnSafeClick(cvStory1) { _ -> openStory(it, "read_complete_recommend") }
        }
        second?.let {
            showStoryImage(ivStory2, it)
            ViewClicks.setOnSafeClick(cvStory2) { _ -> openStory(it, "read_complete_recommend") }
        }
    }

    /**
     * Works only under an MvpActivity host; otherwise the safe call does nothing.
     * javaClass.simpleName is the runtime subclass's name, so tracking names the concrete page.
     */
    override fun openStory(story: Story, ref: String) {
        (activity as? vn.braronex.app.peep.mvp.MvpActivity<*>)?.openCoverPage(
            story, null, vn.braronex.app.peep.api.entity.TrackingStoryCoverParam(ref, javaClass.simpleName)
        )
    }

    override fun openStory(story: Story, readAgain: Boolean) {
        // With readAgain true the host gets the story with a null chapter and the page closes.
        // With false the cover opens with the ref "read_complete".
        if (readAgain) {
            sendChapter(story, null)
        } else {
            openStory(story, "read_complete")
        }
    }

    override fun openOtherStories(options: SelectionOptions?) {
        // Null options show nothing and leave any open popup alone.
        val popup = options ?: return
        popupDialog?.dismiss()
        popupDialog = SelectionDialog(requireContext(), popup, R.style.DialogFullScreen).apply {
            listener = object : SelectionDialog.SelectionListener {
                override fun onOpenUrl(url: String) {
                    AppUtils.openUrl(requireContext(), url)
                }

                override fun onClose() {
                    // Closing the popup asks the presenter whether another popup should follow.
                    presenter.showPopupIfNeeded()
                }
            }
            show()
        }
    }

    // Going on

    override fun openReader(story: Story, chapter: DetailedChapter) {
        // Both readers hand the story and chapter back to the host and close; the novel chapter is
        // not put in the Bundle.
        sendChapter(story, chapter)
    }

    override fun openNovelChapter(story: Story, chapter: DetailedChapter, novelChapter: NovelChapter) {
        sendChapter(story, chapter)
    }

    override fun showChapterWarning(chapter: DetailedChapter) {
        messageDialog?.dismiss()
        // The chapter and novel warnings show the same title, message and close button.
        messageDialog = AppUtils.showAlertDialogWithIdsDefault(requireContext(), R.string.max_peep_title, R.string.max_peep_twitter_message, R.string.close)
    }

    override fun showNovelWarning(novelChapter: NovelChapter) {
        messageDialog?.dismiss()
        messageDialog = AppUtils.showAlertDialogWithIdsDefault(requireContext(), R.string.max_peep_title, R.string.max_peep_twitter_message, R.string.close)
    }

    override fun readAgain(story: Story?, isLastChapter: Boolean) {
        // Only the "is_read_again" flag is sent; neither the story nor isLastChapter goes to the
        // host.
        resultReceiver?.send(Activity.RESULT_OK, Bundle().apply { putBoolean("is_read_again", true) })
        closeOwnScreen()
    }

    override fun openCoinsOut(chapter: DetailedChapter, location: String, option: String) {
        // This overload passes no story and uses the chapter's starPrice as the coins to finish.
        openCoinsOut(null, chapter, location, chapter.starPrice, option)
    }

    override fun openCoinsOut(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int?, option: String?) {
        val intent = Intent(requireContext(), CoinsOutActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP brings an existing CoinsOutActivity in the task to the
            // front and hands it this intent instead of stacking a second one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("story", story)
            // Absent values get fixed defaults: 0 coins, chapter id -1 and an empty uuid.
            putExtra("coins_to_finish", coinsToFinish ?: 0)
            putExtra("chapter_id_store", chapter?.id ?: -1)
            putExtra("chapter_uuid_store", chapter?.uuid ?: "")
            putExtra("location_store", location)
            putExtra("option", option)
        }
        startActivity(intent)
    }

    override fun showErrorDialog(story: Story?, chapter: DetailedChapter?, location: String, coinsToFinish: Int, option: String) {
        // The error path opens the coin store directly with the same values.
        openCoinsOut(story, chapter, location, coinsToFinish, option)
    }

    /** The next chapter is locked: the read-method dialog offers its ways to read, each taken by the presenter. */
    override fun showVideoAdDialog(story: Story?, chapter: DetailedChapter?, profile: UserProfile?, videoAdCount: VideoAdCount, yenStatus: CM0YenStatus, chapterAccess: app.model.ChapterAccess?) {
        // Loading is hidden before the null check, so a null chapter still clears the spinner and
        // shows no dialog.
        hideLoading()
        val next = chapter ?: return
        messageDialog?.dismiss()
        // Stored in messageDialog, so the next message dialog or onDestroyView dismisses it.
        messageDialog = BuyChapterDialog(requireContext(), R.style.DialogFullScreen, story, next, null, videoAdCount, yenStatus, chapterAccess).apply {
            listener = object : DialogCloseListenerHolder.VideoAdDialogListener {
                override fun onClose() {}

                override fun onReadMethodSelected(readMethod: ReadMethod) =
                    if (readMethod.type == "rental_ticket") presenter.markChapterRead(false) else presenter.onPurchaseChapter(next, readMethod)

                override fun onShowDownloadDialog() = DownloadDialog(requireContext(), R.style.DialogFullScreen).show()

                // The offerwall and the subscription store both open the coin store with the same
                // location, the chapter's starPrice and no option.
                override fun onOpenOfferwall() = openCoinsOut(story, next, "読了", next.starPrice, null)

                override fun onGiftTicketClicked() = presenter.markChapterRead(true)

                override fun onUnlockByCoin() = presenter.checkStarsAndProceed()

                override fun onOpenSubscriptionStore() = openCoinsOut(story, next, "読了", next.starPrice, null)

                // Both video choices go to onRewardReceived, false for the paid video and true for
                // the free one.
                override fun onWatchVideoAd() = presenter.onRewardReceived(false)

                override fun onWatchFreeVideoAd() = presenter.onRewardReceived(true)
            }
            show()
        }
    }

    override fun openVideoReward(token: Int, isReward: Boolean) {
        val intent = Intent(requireContext(), VideoRewardActivity::class.java).apply {
            // The screen code depends on isReward, and the token is passed through unchanged as
            // "key_tag".
            putExtra("key_screen_code", if (isReward) 9 else 6)
            putExtra("key_tag", token)
        }
        startActivity(intent)
    }

    // Quests

    override fun setQuestBadgeVisible(quest: Quest) {
        // The quest row and its badge are shown whatever the quest holds.
        ViewUtils.visible(vLayoutQuest)
        ViewUtils.visible(vBadgeQuest)
    }

    override fun showQuestBadge(hasReward: Boolean) {
        // The badge follows hasReward, while the quest row keeps its current visibility.
        ViewUtils.setVisibleIf(vBadgeQuest, hasReward)
    }

    override fun showNextQuest() {
        ViewUtils.visible(vLayoutQuest)
    }

    override fun hideQuest() {
        ViewUtils.gone(vLayoutQuest)
    }

    override fun setQuestVisible(isVisible: Boolean) {
        ViewUtils.setVisibleIf(vIvQuest, isVisible)
    }

    override fun setSkipVisible(isVisible: Boolean) {
        // The skip control is the gacha top layout.
        ViewUtils.setVisibleIf(vLayoutTopGacha, isVisible)
    }

    // Rewards: the video of the bonus ("got_bonus") and the video that unlocks a chapter

    override fun onBonusRewardTimeout() {
        // Bonus-video states: loading shows while preparing and after watching, and hides on play,
        // close and error. A timeout or an error shows the connection dialog.
        showWaitingDialog()
    }

    override fun onBonusRewardPrepare() {
        showLoading()
    }

    override fun onBonusRewardPlay() {
        hideLoading()
    }

    override fun onBonusRewardClose() {
        hideLoading()
    }

    override fun onBonusRewardWatched() {
        showLoading()
    }

    override fun onBonusRewardError() {
        hideLoading()
        showWaitingDialog()
    }

    override fun showBonusReward(title: String, message: String) {
        hideLoading()
        messageDialog?.dismiss()
        messageDialog = AppUtils.showAlertDialog(requireContext(), title, message, R.string.close)
    }

    override fun onChapterRewardTimeout() {
        showWaitingDialog()
    }

    override fun onChapterRewardPrepare() {
        showLoading()
    }

    override fun onChapterRewardPlay() {
        hideLoading()
    }

    override fun onChapterRewardClose() {
        hideLoading()
    }

    override fun onChapterRewardWatched() {
        // After an unlocking video, the page reloads its data instead of showing the loading view
        // as the bonus path does.
        presenter.getData()
    }

    override fun onChapterRewardError() {
        hideLoading()
        showWaitingDialog()
    }

    /** The after-reading interstitial (AdmobAdsActivity); the page data loads once it closes. */
    override fun showInterstitial() {
        // REQUEST_INTERSTITIAL ties the result back to onActivityResult below.
        startActivityForResult(Intent(requireContext(), AdmobAdsActivity::class.java), REQUEST_INTERSTITIAL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code loads the page, so a cancelled ad still leads to data.
        if (requestCode == REQUEST_INTERSTITIAL) {
            presenter.getData()
        }
    }

    // Sharing, links, reviews

    override fun shareText(text: String) {
        // The one-argument form delegates with false.
        shareText(text, false)
    }

    override fun shareText(text: String, isTwitterInstalled: Boolean) {
        // Uri.encode escapes the text, so spaces, "&" and "#" stay inside the text parameter. The
        // share opens as a web view intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text)))
        startActivity(intent)
    }

    override fun showInstagramShare(backgroundUrl: String, imageUrl: String, shareUrl: String) {
        ViewUtils.visible(vBackgroundShareImage)
        ViewUtils.visible(vShareImage)
        // Both bitmaps are locals captured by the callbacks. share runs after each load but acts
        // only once both are set. If the sticker arrives first, nothing happens; when the
        // background arrives, both shareImage calls run, the background first.
        var background: Bitmap? = null
        var sticker: Bitmap? = null
        val share = {
            val bg = background
            val st = sticker
            if (bg != null && st != null) {
                presenter.shareImage(bg, "background_image.jpg", true, shareUrl)
                presenter.shareImage(st, "share_image.jpg", false, shareUrl)
            }
        }
        // A failed load only hides loading, so the share never starts if either image fails.
        app.imageload.loadBitmapWithCallback(vShareImage, imageUrl, { hideLoading() }, { sticker = it; share() })
        app.imageload.loadBitmapWithCallback(vBackgroundShareImage, backgroundUrl, { hideLoading() }, { background = it; share() })
    }

    override fun shareImage(bitmap: Bitmap?, shareMethod: String?, requireChapter: Boolean, shareUrl: String) {
        presenter.shareImage(bitmap, shareMethod, requireChapter, shareUrl)
    }

    override fun shareToInstagramStory(shareUrl: String?, backgroundUri: Uri?, stickerUri: Uri?) {
        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(stickerUri, "image/*")
            putExtra("interactive_asset_uri", backgroundUri)
            putExtra("content_url", shareUrl)
        }
        // Read access to the background uri is granted to that package before the intent is
        // resolved.
        activity?.grantUriPermission("com.instagram.android", backgroundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser opens only when some activity can take the intent; otherwise nothing is
        // shown.
        if (activity?.packageManager?.resolveActivity(intent, 0) != null) {
            startActivity(Intent.createChooser(intent, "sharing_image"))
        }
    }

    override fun openBannerWebView(banner: BannerReadStory, story: Story) {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            // Banner pages get a fixed title, while the gacha page below opens without a title
            // extra.
            putExtra("title", getString(R.string.title_banner_custom_web_view))
            putExtra("story", story)
            putExtra("url", banner.bannerStory.url)
        }
        startActivity(intent)
    }

    override fun openUrl(url: String) {
        AppUtils.openUrl(requireContext(), url)
    }

    override fun openGachaUrl(url: String, story: Story) {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("story", story)
            putExtra("url", url)
        }
        startActivity(intent)
    }

    override fun showReviewRequest() {
        presenter.requestReviewFlow()
    }

    override fun requestReviewFlow() {
        val packageName = requireContext().packageName
        // The store page is built from this app's own package name.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }

    override fun openReviewForm(reviewCode: String) {
        // The review code is passed to AppUtils.buildStoryUrl along with the fixed review page
        // address.
        AppUtils.openUrl(requireContext(), AppUtils.buildStoryUrl(requireContext(), "https://pages.stories.example/review", reviewCode))
    }

    /**
     * The rows of the related and recommended stories. A tap opens the story's cover.
     */
    inner class StoriesAdapter(private val stories: List<Story>) : RecyclerView.Adapter<ReadableStoriesViewHolder>() {
        /**
         * Inflated with attachToRoot false, so the RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadableStoriesViewHolder =
            ReadableStoriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_readable_story, parent, false))

        override fun getItemCount(): Int = stories.size

        override fun onBindViewHolder(holder: ReadableStoriesViewHolder, position: Int) {
            val story = stories[position]
            holder.tvTitle.text = story.title
            // As an inner class the adapter uses the fragment's showStoryImage and openStory
            // directly.
            showStoryImage(holder.ivStory, story)
            // The has-read mark shows only for stories with reading history.
            ViewUtils.setVisibleIf(holder.tvHasRead, story.hasReadHistory)
            // Related and recommended rows both open the cover with the "read_complete_recommend"
            // ref.
            ViewClicks.setOnSafeClick(holder.itemView) { openStory(story, "read_complete_recommend") }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * Checked only in onActivityResult to know that the interstitial closed.
         */
        const val REQUEST_INTERSTITIAL = 1996
    }

    // Members the Java callbacks call
    /** The background share image its loader just got (ResultLambda kind 25). */
    @JvmField
    var shareBitmap: Bitmap? = null

    /** The background image of the share for [shareUrl] is loaded: it is written as the share background. */
    fun setShareMessage(shareUrl: String) {
        // Sends whatever shareBitmap holds at call time, so the loader must set it first.
        hideLoading()
        presenter.shareImage(shareBitmap, "background_image.jpg", true, shareUrl)
    }

    /** As the video ad dialog does: the next chapter is offered through the video reward. */
    override fun showReadMethods(chapterAccess: app.model.ChapterAccess) {
        // The chapter access is not read: loading is hidden and the paid video path, as with false
        // in onWatchVideoAd, runs at once.
        hideLoading()
        presenter.onRewardReceived(false)
    }

    override fun showBannerImage(imageUrl: String) {
        // The banner is made visible before its image loads.
        ViewUtils.visible(vBanner)
        vBanner.loadPlain(imageUrl)
    }

    override fun showError(message: Int, button: Int) {
        messageDialog?.dismiss()
        // The alert is shown with no title, only the message and the one button.
        messageDialog = AppUtils.showAlertDialog(requireContext(), null, message, button)
    }

    override fun onCommentPosted() {
        notifyPostComment.show()
    }

    override fun clearCommentInput() {
        // The feeling input is cleared only while the feeling form is open; otherwise nothing
        // happens.
        choiceDialog?.let { it.vFeeling.setText("") }
    }
}
