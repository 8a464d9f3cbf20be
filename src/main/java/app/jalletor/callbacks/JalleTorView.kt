package app.jalletor.callbacks

import app.model.ChapterAccess
import app.model.VideoAdCount
import app.mvp.BaseView
import cover.BranchCoverView
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * The branch novel cover (JalleTorStoryNovelFragment) under the name its presenter's callbacks
 * (StoryCoverPresenter's ResultBuilder handlers in this package) give it: BranchCoverView, with
 * the calls these callbacks make under their own names.
 */
interface JalleTorView : BranchCoverView, BaseView {

    /** The read methods and the currency of the chapter in the purchase dialog arrived. */
    fun showReadMethods(access: ChapterAccess) = onAdResult(access)

    fun setChapterAccess(access: ChapterAccess) = onAdResult(access)

    /** The chapter cannot be read for free: the purchase dialog with its ad counts and access. */
    fun showChapterStatus(story: Story, chapter: DetailedChapter, fromButton: Boolean, count: VideoAdCount, status: CM0YenStatus, access: ChapterAccess?) =
        showAdDialog(story, chapter, fromButton, count, status, access)

    /** Not enough stars: the store opens with the location, the price and the reason. */
    fun showUnlockDialog(story: Story, chapter: DetailedChapter, location: String, price: Int?, reason: String) =
        openCoinsOut(story, chapter, location, price, reason)

    /** The chapter list selects the marker's chapter of [story] and scrolls to [position]. */
    fun updateChapterList(story: Story, chapterId: Int, position: Int) =
        openChapter(story, position, story.marker.chapterUuid)

    /** The chapter's dialog (wait-free reading) for [chapter] of [story]. */
    fun showChapterInfo(chapter: DetailedChapter, story: Story) = showChapterDialog(chapter, story)

    fun onStoryUpdated(story: Story) = refreshStory(story)

    /** The novel cover has no row for a branch story's base story. */
    fun bindBaseStory(story: Story?) {}

    fun onStoryLoaded() = hideLoading()

    fun onComplete() = hideLoading()

    /** The novel cover has no age-restriction overlay (the chat cover's bindAgeVerification). */
    fun bindRestriction(isRestricted: Boolean, isAgeVerified: Boolean) {}

    /** A purchase request failed: the open purchase dialog stops its progress. */
    fun onRequestFailed() = refreshAdDialog()
}
