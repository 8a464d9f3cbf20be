package vn.braronex.app.peep.screen.story.cover

import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.VideoAdCount
import app.mvp.View2
import java.util.Date
import loading.LoadingView2
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import review.ReviewView

/**
 * Implementers must meet View2, LoadingView2 and ReviewView as well as the members below.
 */
interface StoryCoverActionView : View2, LoadingView2, ReviewView {

    fun showStoryPrice(story: Story?)


    /**
     * The price may be null while the story, chapter, chapter name and message must always be
     * given.
     */
    fun showCheckout(story: Story, detailedChapter: DetailedChapter, chapterName: String, price: Int?, syntheticMessageForUI: String)

    fun hideCheckout()


    fun showStoryOwned(story: Story?)


    fun showStoryRating(story: Story?)


    fun showChapterPurchase(selectedChapter: DetailedChapter?, story: Story?)

    fun showPurchaseSuccess()

    /**
     * The expiry comes both as an Int duration and as a Date, so implementations get both forms.
     */
    fun showExpiry(
        expiryDuration: Int,
        expiryDate: Date,
        renewTab: Int
    )

    fun setBusy(value: Boolean)


    fun showCoinBalance(coins: Int)

    /**
     * Display a message
     */
    fun showMessage2(message: String)

    fun showDialog(title: String, message: String)

    fun setSubscribed(value: Boolean)


    fun updateButtons(enableButtons: Boolean, showAutoUnlock: Boolean)


    fun showStoryTags(story: Story?)

    fun showStoryAuthor(story: Story?)


    fun showStoryCover(story: Story?)

    fun showLoader()


    fun showChapterPreview(story: Story?, defaultChapter: DetailedChapter?)

    fun showSelectedChapter(chapter: DetailedChapter)


    fun setMuted(autoUnlock: Boolean)


    fun showMessageToAutoUnlockUserInterested()


    fun showBanner(bannerStory: BannerStory)


    fun showBannerStory(bannerStory: BannerStory, story: Story?)


    fun setPurchased(userLikedThisStory: Boolean)


    fun setLiked(userLikedThisStory: Boolean)

    /**
     * Hide the banner
     */
    fun hideBanner()


    fun showStorySummary(story: Story?)


    fun clearSelection()

    fun finishPurchase()


    fun showErrorBanner()


    fun showCoverWarning()

    /**
     * Dismiss the purchase dialog
     */
    fun dismissPurchase()


    /**
     * Only the story is required. The tracking parameter and related story default to null, and
     * previousSceen defaults to false.
     */
    fun openPurchaseFlow(
        story: Story,
        selectedDefaultChapterPrice: Int?,
        trackingStoryCoverParam: TrackingStoryCoverParam?=null,
        relatedStory: Story? = null,
        previousSceen : Boolean = false
    )

    fun refreshCoins()

    fun showCoverLoader()

    fun hideProgress()

    fun hideLoader()


    fun hidePurchaseDialog()


    fun hideCoinBalance()


    /**
     * The second argument may be null, so implementations must handle a missing string.
     */
    fun showAlert(newh : Boolean, it: String?, AUTO_LOADING_TIME: Int)


    /**
     * Display the YEN account status
     */
    fun showYenStatus(videoAdCount: VideoAdCount?, cM0YenStatus: CM0YenStatus)


    fun showNoCoins()


    fun showErrorState()


    fun showAutoUnlockPopular()


    fun showChapterError(chapter: DetailedChapter, title: String, message: String)


    fun setAutoUnlock(enabled: Boolean)


    fun showCoverArt(url: String, animationCoverImage: AnimationCoverImage)

    fun showTabBadge(tabIndex : Int, s : Boolean)

    fun showUnlockPrompt()

    fun setLoadingCoins(show: Boolean)

    fun showNovelBanner(story: Story, reviewCount : Int, reviewAverageRank : String)

    /**
     * The novel chapter may be null while the story and chapter are always given.
     */
    fun showNovelChapter(story: Story, detailedChapter: DetailedChapter, novelChapter: NovelChapter? )

    fun hideNovelBanner()
    fun showPaymentMethod(storyChapterAccess: ChapterAccess?)
    /**
     * Here videoAdCount must be non-null, and the last argument is a ChapterAccess that may be
     * null.
     */
    fun showFullPurchase(
        story: Story,
        detailedChapter: DetailedChapter,
        isFree: Boolean, chapterItem: ChapterItem?, videoAdCount: VideoAdCount,

        cM0YenStatus: CM0YenStatus, novelChapter: ChapterAccess?
    )

    fun showRetryCount(retryCount: Int)

    /** The story was loaded or saved: the whole cover shows it. */
    fun showStory(story: Story)

    /** The saved story came back: its state (my list, marker) is taken over. */
    fun updateStory(story: Story)

    /** The story's info (title, cover, tags, author). */
    fun showStoryInfo(story: Story)

    /** The chapter tab shows the story's chapters again. */
    fun showChapters(story: Story)

    /** Marks the chapter the reader is at ([chapterId], at page [position]). */
    fun showMarker(story: Story, chapterId: Int, position: Int)

    /** The cover content is ready after a reload. */
    fun showContent()

    /** The chapter prices changed (a ticket was received). */
    fun showPriceUpdateInfo()

    /** Opens a related story's cover (the cover's related-contents row). */
    fun openStory(story: Story, trackingParam: TrackingStoryCoverParam)

    // Declared here (from StoryCoverScreen), where the cover callbacks call it.
    /** The note of the chapter the reader is at (by id, or by uuid). */
    fun showStoryNote(story: Story, chapterId: Int, chapterUuid: String)

    // Members the Java callbacks call
    /**
     * openStory for Java callers, which reach it through DefaultImpls.openStoryCover with the
     * default-argument mask of a Kotlin call (ResultLambda kind 20): the related [story] opens,
     * tracked with [trackingParam]; the other arguments take no part.
     */
    fun openStoryCover(story: Story, source: String?, trackingParam: TrackingStoryCoverParam, extra: Any?, fromPopup: Boolean, mask: Int, marker: Any?) =
        openStory(story, trackingParam)
}
