/*
 * Callbacks that a story cover screen implements to show story details, chapters, purchase and
 * access state, wait-free info, banners, and loading and error states. Two default methods map
 * wait-free calls onto existing ones: setWaitFreePushStatus forwards to setNotificationEnabled and
 * showWaitFreeInfo forwards to showDeadline, so an implementer gets that behaviour unless it
 * overrides them.
 */
package app.story.cover

import app.mvp.BaseView
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.VideoAdCount
import java.util.Date
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story

interface StoryCoverView : BaseView {
    fun showStoryDetail(story: Story)
    fun showChapterSummary(story: Story, chapter: DetailedChapter)
    fun showNovelChapter(story: Story, chapter: DetailedChapter?, novel: NovelChapter?)
    fun showReviews(story: Story)
    fun showComment(story: Story, totalComments: Int, gachaScore: String)
    fun showEmpty()
    fun hideEmpty()
    fun showQuest(quest: Quest)
    fun showDeadline(purchaseStatus: Int, deadline: Date, timeStamp: Int)
    fun showBanner(banner: BannerStory)
    fun showBannerTarget(banner: BannerStory, story: Story)
    fun showErrorDialog()
    fun hideErrorDialog()
    fun showChapter(detailedChapter: DetailedChapter?, story: Story)
    fun showStoryStatus(story: Story, isContinue: Boolean, isPurchased: Boolean)
    fun showPageNumber(pageNumber: Int)
    fun showCover(thumbnailUrl: String?, animationCoverImage: AnimationCoverImage?)
    fun showRetry()
    fun showNoNetwork()

    fun scrollToTop()
    fun showTabPosition(position: Int)
    fun refreshChapters()

    fun setLiked(toggle: Boolean)
    fun setBookmarked(toggle: Boolean)
    fun setFollowing(toggle: Boolean)
    fun setTicketVisible(toggle: Boolean)
    fun setNotificationEnabled(toggle: Boolean)

    fun setPurchaseState(toggle: Boolean, enabled: Boolean)
    fun showShare(story: Story)

    /**
     * Takes everything needed to show a chapter page in one call: the access state, price pack and
     * gacha status alongside the chapter and its item.
     */
    fun showStoryPage(story: Story, detailedChapter: DetailedChapter, isPurchased: Boolean,
                      chapterItem: ChapterItem, pricePack: VideoAdCount, gacha: CM0YenStatus,
                      chapterAllowAccess: ChapterAccess)

    fun showPriceStatus(pricePack: VideoAdCount, gacha: CM0YenStatus)

    fun showProgress()
    fun dismissProgress()

    fun showAccessState(result: ChapterAccess)
    /**
     * needRefresh and errorType come with the message, and the message may be null.
     */
    fun showRewardMessage(needRefresh: Boolean, message: String?, errorType: Int)
    fun showChapterTitle(currentChapter: DetailedChapter, name: String, time: String)
    fun showLockedState()
    fun clearList()
    fun showPurchaseDialog(story: Story, chapterItem: DetailedChapter, fileName: String, coin: Int?, chapterCode: String)
    fun showNextChapter(story: DetailedChapter?)
    fun showLoading3()
    fun hideLoading4()
    fun setRefreshing(toggle: Boolean)
    fun hideContent()

    /** The story's info; [isPremium] and [isUnlimited] describe the reader's plan. */
    fun showStoryInfo(story: Story, isPremium: Boolean, isUnlimited: Boolean)

    /** The story is already in the reader's list. */
    fun showAddedToMyList()

    fun showErrorMessage()

    // The wait-free status and its push toggle, as ToggleFunction kind 3 reports them.
    fun setWaitFreePushStatus(enabled: Boolean) = setNotificationEnabled(enabled)

    /**
     * remainingChapters goes into showDeadline's purchaseStatus and period into its timeStamp, so
     * implementers of showDeadline receive wait-free values in those parameters.
     */
    fun showWaitFreeInfo(remainingChapters: Int, availableAt: Date, period: Int) = showDeadline(remainingChapters, availableAt, period)

    /** The push for the story was asked for, but notifications are off in the settings. */
    fun showPushSettingDisabled()

    /**
     * Unlike setWaitFreePushStatus, this one has no default body, so every implementer must
     * provide it.
     */
    fun showWaitFreePushToggled(enabled: Boolean)
}
