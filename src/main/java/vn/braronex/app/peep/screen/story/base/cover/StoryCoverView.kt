package vn.braronex.app.peep.screen.story.base.cover

import app.peep.mapper2.StoryMapper
import app.model.ReadMethod
import mvp.BaseView
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * Screen contract for the story cover, driven by StoryCoverPresenter.
 */
interface StoryCoverView: BaseView<StoryCoverPresenter> {
    fun showCoverLoading()
    /**
     * Both arguments are optional. With none given, coverUrl is null and the image is
     * StoryMapper.defaultAnimationCoverImage.
     */
    fun showAnimationCover(
        coverUrl: String? = null,
        image: AnimationCoverImage? = StoryMapper.defaultAnimationCoverImage
    )

    fun showStory(story: Story)

    fun isCoverVisible(): Boolean

    fun hideCover()

    fun showRetry()

    fun hideRetry()

    fun showChapterDialog(chapter: DetailedChapter, method: ReadMethod, isCache: Boolean)


    fun showProgress()

    fun setLoading(loading: Boolean)

    fun updateStory(story: Story)

    fun showChapter(chapter: DetailedChapter?)

    fun showStoryPage(story: Story, currentDepth: Int, lastSize: Int, poetryShow: Boolean)
    /**
     * isCache defaults to false when callers leave it out.
     */
    fun showChapterLock(chapter: DetailedChapter, isCache: Boolean = false)
    fun getStory(): Story?

    override fun hideLoading()

    fun showEmpty()

    fun hideEmpty()

    fun onBack()

    fun showError()

    fun showPurchase()
    fun hidePurchase()
    fun setPage(depth: Int)
    fun showNext()
    fun showCoins(chapter: DetailedChapter)
    fun showUnlock(chapter: DetailedChapter)
    fun showBonus(planId: Int)
    fun showBonuses()
    fun trackCover(param: TrackingStoryCoverParam)
    /**
     * title is a resource id, while message is passed as ready text.
     */
    fun showDialogMessage(title: Int, message: String, isServerError: Boolean)
    fun refresh()
    fun showLikes()
    fun hideLikes()
    fun showBanner()
    fun hideBanner()
    fun showMenu()

    // The menu tap of the cover's pager (add to the reader's list).
    fun onMenuClicked() = showMenu()

    // ShowChapterLock's default-argument bridge for the Java callbacks, under their name.
    object StoryCoverViewDefaults {
        /** With bit 2 set in [mask], isCache takes its default (false). */
        @JvmStatic
        fun `setChapter$default`(view: StoryCoverView, chapter: DetailedChapter, isCache: Boolean, mask: Int, marker: Any?) =
            view.showChapterLock(chapter, if (mask and 2 != 0) false else isCache)

        /** The cover could not be shown (no cover image): the presenter shows its error; only the title is known. */
        @JvmStatic
        fun showStoryError(presenter: StoryCoverView, title: String, message: String?, mask: Int, marker: Any?) = presenter.showError()
    }
}
