package vn.braronex.app.peep.screen.story.cover

import app.model.ChapterItem
import app.model.ReadMethod
import app.mvp.Presenter
import app.peep.mapper2.StoryMapper
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.OtherTypeStories
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import review.ReviewDisplayView

/**
 * Implementations act as a presenter typed to StoryCoverActionView and also meet
 * ReviewDisplayView, so they must supply both sets of members.
 */
interface StoryCoverView : Presenter<StoryCoverScreen>, ReviewDisplayView {
    fun isLoaded(): Boolean

    fun showData(data: Any?)

    fun setFavorite(liked: Boolean)

    fun showError()

    fun showResult(result: Any?)

    fun refresh()

    fun showPageIndex(index: Int)

    var story: Story

    fun showChapterList(
        items: List<ChapterListItem>,
        chapterItem: ChapterItem?
    )

    fun dismissDialog()

    fun setRefreshing(refreshing: Boolean)

    fun hideProgress()

    fun dismissLoading()

    fun canLoadMore(): Boolean

    fun hideLoading()

    fun showRetry()

    fun showEmptyState()

    fun showStory(story : Story)

    fun resetState()

    fun showNoNetwork()

    fun clearList()

    fun showToast(message: String)

    fun scrollToTop()

    fun hideKeyboard()

    fun finishScreen()

    fun reloadPage()

    fun selectTab(index: Int)

    fun showCoverLoading()

    /**
     * Both arguments have defaults, so a call that gives only a url still gets
     * StoryMapper.defaultAnimationCoverImage rather than no animation setting.
     */
    fun showCoverImage(url: String? = null, animationCoverImage: AnimationCoverImage? = StoryMapper.defaultAnimationCoverImage)

    fun showStoryStats(story: Story, rate: Int, subscriberCount: Int, displayLikesAndTransaction: Boolean)

    fun showStoryHeader(story: Story)

    fun showOtherStories(otherStories: OtherTypeStories?)

    fun onChapterClick(selectedChapter: DetailedChapter)

    fun showChapterDetail(detailedChapter: DetailedChapter)

    fun showChapter(chapter: DetailedChapter?)

    fun updateChapter(chapter: DetailedChapter, reloadBottomSheet: Boolean)

    fun notifyDataChanged()

    fun showPrice(coin: Int)

    fun trackView(param: TrackingStoryCoverParam)

    /**
     * The count arrives as a String, so callers decide its wording before it is shown.
     */
    fun showBadge(pageType: Int, count: String, showAsAlert: Boolean)

    fun hideBadge()

    fun disableButtons()

    fun enableButtons()

    fun showLoadMore()

    fun openChapter(selectedChapter: DetailedChapter, readMethod: ReadMethod, showMessage: Boolean)

    fun onBuyClick()

    fun showPurchaseDialog()

    /**
     * The flag defaults to false, so callers that pass only the chapter are treated as not free.
     */
    fun showChapterLock(selectedChapter: DetailedChapter, isFreeStory : Boolean = false)

    fun onBulkPurchaseClicked()

    fun onCoverNotificationClicked(story: Story)

    /** The rental reward of the story's campaign is claimed. */
    fun receiveReward()

    fun unlockSelectedChapter()

    /** [chapter] was loaded; [silent] leaves its note unshown. */
    fun onChapterLoaded(chapter: DetailedChapter, silent: Boolean)

    /** Marks [chapter] read for free (novel or comic). */
    fun readChapter(chapter: DetailedChapter)

    fun showStoryDetail()

    fun onBannerClicked()

    /** Saves the story as it is now (marker, my list) and reloads it. */
    fun refreshStory()

    fun trackScreen(param: TrackingStoryCoverParam)

    fun showShareDialog()

    // Default-argument bridges for the Java callbacks, under their names.
    object StoryCoverViewDefaults {
        /** The unlocked [chapter] opens (showChapterLock, its flag defaulted when bit 2 is set in [mask]). */
        @JvmStatic
        fun `updateChapter$default`(view: StoryCoverView, chapter: DetailedChapter, reloadBottomSheet: Boolean, mask: Int, marker: Any?) =
            view.showChapterLock(chapter, if (mask and 2 != 0) false else reloadBottomSheet)

        /** showChapterLock with isFreeStory defaulted (false) when bit 2 is set in [mask]. */
        @JvmStatic
        fun `applyResult$default`(view: StoryCoverView, chapter: DetailedChapter, isFreeStory: Boolean, mask: Int, marker: Any?) =
            view.showChapterLock(chapter, if (mask and 2 != 0) false else isFreeStory)

        /** The cover could not be shown (no cover image): the presenter shows its error; only the title is known. */
        @JvmStatic
        fun showStoryError(presenter: StoryCoverView, title: String, message: String?, mask: Int, marker: Any?) = presenter.showError()
    }
}
