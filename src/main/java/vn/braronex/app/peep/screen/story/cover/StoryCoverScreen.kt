package vn.braronex.app.peep.screen.story.cover

import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * The cover screen as StoryCoverPresenter drives it: everything of StoryCoverActionView, plus the
 * read button, the notes, the purchase and bonus dialogs, the video reward results and the
 * screens the cover opens.
 */
interface StoryCoverScreen : StoryCoverActionView {
    /** The read button reads [labelRes]; [isStart] marks a story not started yet. */
    fun setReadButton(labelRes: Int, isStart: Boolean)

    fun showAlreadyInMyList()

    /** Shows the cover image over the whole screen. */
    fun showEmptyCover()

    /** The details of [chapter] (null: the chapter of the reader's place). */
    fun showChapterInfo(chapter: DetailedChapter?)

    fun showBulkPurchase(story: Story)

    /** Opens [chapter] of [story] in the reader. */
    fun openReader(chapter: DetailedChapter, story: Story)

    /** The chapter became the selected one of the cover. */
    fun onChapterSelected(story: Story, chapter: DetailedChapter)

    fun showCoverNotification(story: Story)

    /** The reader's plan became unlimited. */
    fun refreshUnlimited()

    fun dismissProgress()

    /** Opens the story's detail page (the premium one for a premium story). */
    fun openStoryDetail(isPremium: Boolean, storyUuid: String, storyId: Int)

    fun openBanner(banner: BannerStory)

    /** Opens a banner that points at another story. */
    fun openBannerCci(banner: BannerStory, story: Story)

    fun setFreeTabSelected(selected: Boolean)

    fun setBulkBannerVisible(visible: Boolean)

    fun showInviteCode(inviteCode: String)

    /** The reader lacks [requiredStars] stars to open [chapter]. */
    fun showNotEnoughStars(story: Story, chapter: DetailedChapter, location: String, requiredStars: Int, reason: String)

    fun showBonusReward(title: String, message: String)

    // Results of the rental video (the chapter's ad).
    fun onVideoPrepare()
    fun onVideoPlay()
    fun onVideoClose()
    fun onVideoWatched()
    fun onVideoTimeout()
    fun onVideoError()

    // Results of the bonus video.
    fun onBonusVideoPrepare()
    fun onBonusVideoPlay()
    fun onBonusVideoClose()
    fun onBonusVideoWatched()
    fun onBonusVideoTimeout()
    fun onBonusVideoError()
}
