package reader

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.model.ChapterAccess
import app.model.UserProfile
import app.model.VideoAdCount
import app.mvp.BaseView
import app.mvp.View2
import model.SelectionOptions
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterBaseContent
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story

/**
 * The chapter finish screen as ReadingPresenter drives it: what was read and what comes next,
 * quests, likes and my list, sharing, rewards, and the screens it opens.
 */
interface ReaderView : BaseView {

    fun setStory(chapter: DetailedChapter?, story: Story?)

    fun showFinishContent(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?, content: ChapterBaseContent?, isUnlimited: Boolean)

    fun updateStoryItem(chapterId: Int?, advertisement: DetailAdvertisement)

    fun setHomeText(text: String)

    fun setHomeIcon(iconRes: Int)

    fun setSkipVisible(visible: Boolean)

    fun showNextQuest()

    fun setQuestBadgeVisible(quest: Quest)

    fun setQuestVisible(visible: Boolean)

    fun hideQuest()

    fun hideBanner()

    fun closeDialog()

    fun onClose()

    fun showInterstitial()

    fun readAgain(story: Story?, isLastChapter: Boolean)

    fun showStoryCover(story: Story?, isLastChapter: Boolean)

    fun openReader(story: Story, chapter: DetailedChapter)

    fun openNovelChapter(story: Story, chapter: DetailedChapter, novel: NovelChapter)

    fun showChapterWarning(chapter: DetailedChapter)

    fun showNovelWarning(novel: NovelChapter)

    fun showErrorDialog(story: Story?, chapter: DetailedChapter?, location: String, stars: Int, reason: String)

    fun openCoinsOut(chapter: DetailedChapter, location: String, title: String)

    fun openOtherStories(popup: SelectionOptions?)

    fun openComment(chapterId: Int)

    fun showComments(chapterId: Int?)

    fun setFavorite(favorite: Boolean)

    fun updateFavorite(storyId: Int, favorite: Boolean)

    fun confirmRemoveFavorite()

    fun refreshUnlimitedState()

    fun openBannerWebView(banner: BannerReadStory, story: Story)

    fun openUrl(url: String)

    fun openGachaUrl(url: String, story: Story)

    fun openReviewForm(reviewCode: String)

    fun showReviewRequest()

    fun requestReviewFlow()

    fun shareText(text: String)

    fun shareImage(bitmap: Bitmap?, shareMethod: String?, requireChapter: Boolean, shareUrl: String)

    fun startActivity(intent: Intent)

    fun showDialogWithCallback(title: Int, message: Int, positive: Int, negative: Int, onPositive: () -> Unit)

    fun openVideoReward(token: Int, isReward: Boolean)

    fun showBonusReward(title: String, message: String)

    fun onBonusRewardTimeout()

    fun onBonusRewardPrepare()

    fun onBonusRewardPlay()

    fun onBonusRewardClose()

    fun onBonusRewardWatched()

    fun onBonusRewardError()

    fun onChapterRewardTimeout()

    fun onChapterRewardPrepare()

    fun onChapterRewardPlay()

    fun onChapterRewardClose()

    fun onChapterRewardWatched()

    fun onChapterRewardError()

    // What the page's request callbacks report

    fun showWaitingDialog()

    fun showConnectionError()

    fun onActionSuccess()

    fun onCodeReceived()

    fun retry()

    fun refresh()

    fun bindStory(story: Story)

    fun onStoryMarked()

    fun showYenStatus(videoAdCount: VideoAdCount, yenStatus: CM0YenStatus)

    fun showUserRelatedContent(content: ChaptersUserRelatedContent, story: Story?, chapter: DetailedChapter?)

    fun showRelatedContent(stories: List<Story>)

    fun showRecommended(stories: List<Story>)

    fun openStory(story: Story, ref: String)

    fun openStory(story: Story, readAgain: Boolean)

    fun openCoinsOut(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int?, option: String?)

    fun showVideoAdDialog(story: Story?, chapter: DetailedChapter?, profile: UserProfile?, videoAdCount: VideoAdCount, yenStatus: CM0YenStatus, chapterAccess: ChapterAccess?)

    fun showQuestBadge(hasReward: Boolean)

    fun shareText(text: String, isTwitterInstalled: Boolean)

    fun showInstagramShare(backgroundUrl: String, imageUrl: String, shareUrl: String)

    fun shareToInstagramStory(shareUrl: String?, backgroundUri: Uri?, stickerUri: Uri?)

    // The names the reader/ Java callbacks call, answered by this view's steps.

    /** Opens [story]'s cover from the finish page; [ref] says from where ([openStory]). */
    fun showStoryFinish(story: Story, ref: String) = openStory(story, ref)

    /** The finish page has no banner to show. */
    fun showBannerEmpty() = hideBanner()

    /** Quests with a reward to take are there: the next one shows. */
    fun showQuests(quests: List<Quest>) = showNextQuest()

    fun hideQuests() = hideQuest()

    /** The next chapter is read by waiting: the open dialog closes (the chapter opens next). */
    fun showWaitFreeRead() = closeDialog()

    // Members the Java callbacks call

    /** The next chapter is locked and not read by waiting: its ways to read ([chapterAccess]) are offered. */
    fun showReadMethods(chapterAccess: ChapterAccess)

    /** The finish page's banner shows the image at [imageUrl]. */
    fun showBannerImage(imageUrl: String)

    /** A request failed: a dialog shows the [message] string with one closing [button]. */
    fun showError(message: Int, button: Int)

    /** The comment was posted: the page says so. */
    fun onCommentPosted()

    /** The comment was posted: the comment input is emptied. */
    fun clearCommentInput()
}
