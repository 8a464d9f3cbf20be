package app.jalletor.callbacks

import app.model.ChapterAccess
import app.model.VideoAdCount
import app.mvp.View2
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * The cover screen of a story as its presenter (StoryCoverPresenter2) drives it: the story and
 * its chapters, the ways into the reader, the reward and bonus videos, and the dialogs on top.
 */
interface ReaderView : View2 {
    /** Shows [story] as loaded, with the reader's account state. */
    fun bindStory(story: Story, isLocked: Boolean, isUnlimited: Boolean)

    /** Shows the base story of a branch story, when there is one. */
    fun bindBaseStory(story: Story?)

    /** The cover's pages below the header (chapter list, information) show [story]. */
    fun showStoryDetails(story: Story)

    /** The read button says [textRes]; [chapterTitle] is the chapter it starts from (marker). */
    fun setReadButtonText(textRes: Int, chapterTitle: String)
    fun bindAgeVerification(isRestricted: Boolean, isAgeVerified: Boolean)
    fun onStoryLoaded()
    fun showContent()
    fun showStoryEnd()
    fun onComplete()
    fun stopRefreshing()
    fun showNetworkError()
    fun showConnectionError()
    fun hideDialog()
    fun close()

    fun displayCoverImage(coverUrl: String, image: AnimationCoverImage)
    fun showStoryLikes(story: Story)
    fun openStoryInfo(story: Story?)
    fun openRelatedStories(story: Story)
    fun openBanner(banner: BannerStory)
    fun openBannerCci(banner: BannerStory, story: Story)
    fun shareInvite(referralCode: String)
    fun setInMyList(inMyList: Boolean)
    fun showAlreadyInMyList()

    /** The branches to read from; [fromButton] when the cover's read button asked for them. */
    fun showBranchList(story: Story, fromButton: Boolean)
    fun showChapterListScreen(chapter: DetailedChapter?)
    fun showChapterSelect(story: Story, chapterNumber: Int)
    fun openReader(story: Story, chapterId: Int, chapterUuid: String)
    fun openChapterReader(story: Story, chapter: DetailedChapter, questionUuid: String)

    /** The chapter can be bought with [kind] of payment; [location] names where the reader asked. */
    fun openPurchase(chapter: DetailedChapter, location: String, kind: String)

    /** The reader has too few stars ([stars] are needed) for [chapter]. */
    fun showStarShortage(story: Story, chapter: DetailedChapter, location: String, stars: Int, reason: String)
    fun onPremiumActivated()

    /** Opens the reward video screen; its result comes back tagged with [requestId]. */
    fun showVideoReward(requestId: Int)
    fun showRewardBanner(visible: Boolean)
    fun setRewardAvailable(available: Boolean)
    fun onRewardVideoTimeout()
    fun onRewardVideoPrepare()
    fun onRewardVideoPlay()
    fun onRewardVideoClose()
    fun onRewardVideoWatched()
    fun onRewardVideoError()
    fun onBonusVideoTimeout()
    fun onBonusVideoPrepare()
    fun onBonusVideoPlay()
    fun onBonusVideoClose()
    fun onBonusVideoWatched()
    fun onBonusVideoError()
    fun showBonusReward(title: String, message: String)
    fun showReviewRequest()
    fun openReviewCheer()

    // The calls the presenter's Java callbacks make
    /** The chapter list page shows [story] again (its chapters and marker). */
    fun refreshChapterList(story: Story) = showStoryDetails(story)

    /** The chapter list selects the marker's chapter of [story] and scrolls to [position]. */
    fun updateChapterList(story: Story, chapterId: Int, position: Int)

    /** The story was added to my list. */
    fun onStoryMarked() = showAlreadyInMyList()

    /** The chat cover has no purchase dialog whose video-ad counts these would update. */
    fun onVideoAdCount(count: VideoAdCount, status: CM0YenStatus) {}

    /** The sound button shows for stories with sound ([enabled]), on or off by [isActive]. */
    fun updateSoundButton(enabled: Boolean, isActive: Boolean)

    /** Not enough stars for [chapter]: the store opens with the location, the shortage and the reason. */
    fun showCheckout(story: Story, chapter: DetailedChapter, location: String, stars: Int?, reason: String) =
        showStarShortage(story, chapter, location, stars ?: 0, reason)

    /** The chapter must be bought: the store opens for it, labelled by where the tap came from. */
    fun showPurchaseOptions(story: Story, chapter: DetailedChapter, fromButton: Boolean, count: VideoAdCount, status: CM0YenStatus, access: ChapterAccess?) =
        openPurchase(chapter, if (fromButton) "表紙 - ボタン" else "表紙 - 話一覧", "従量")
}
