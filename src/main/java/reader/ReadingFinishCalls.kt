package reader

import app.AppContainer
import app.model.BonusMapDetail
import app.model.UserProfile
import app.model.VideoAdCount
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.AsyncRunner
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import star.ProfileInfo
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/*
 * ReadingPresenter (the chapter finish page) names the repository calls and the account values it
 * uses in its own words. Each name here is answered by the repository method of the same endpoint
 * or stored value; the branch finish page (ReadingScreenPresenter) makes the same calls under the
 * repositories' names.
 */

// The account repository

/** POST chapters/{id}/read_complete. */
fun AccountApi.sendReadLog(chapterId: Int): Single<Any> = fetchPointBalance(chapterId)

fun AccountApi.linkTwitter(oauth: TwitterOauth?, onSuccess: () -> Unit): Disposable = linkTwitterAccount(oauth!!, onSuccess)

/** Whether restricted chapters ask before they open; reading a paid next chapter turns it off. */
fun AccountApi.isWarningEnabled(): Boolean = isAgeVerified()

fun AccountApi.setAutoNextEnabled(enabled: Boolean) = setAnalyticsOn(enabled)

/** The users already counted for the one-time read_completed_kankinx_1_1 event. */
fun AccountApi.getRecordedUserIds(): List<String> = getPermissions()

fun AccountApi.addRecordedUserId(userId: Int) = setFontSize(userId)

/**
 * The review prompt's state: when it was last asked for, and the chapters read since (the prompt
 * may be shown from the third on).
 */
fun AccountApi.getWeeklyResetTime(): Long = getInstallTime()

fun AccountApi.setWeeklyResetTime(time: Long) = setLastSyncTime(time)

fun AccountApi.resetWeeklyCount() = clearTemp()

fun AccountApi.incrementReadCount() = resetCounters()

/** The user's video ad counts (GET v2/me/video_ad). */
fun AccountApi.getProfile(): Single<VideoAdCount> = getProfileSettings()

/** The bonus campaign; its Twitter share bonus is what a share earns. */
fun AccountApi.getBonusStatus(): BonusMapDetail? = getCampaign()

/** POST chapters/{id}/like_score with the likes tapped. */
fun AccountApi.sendLikes(chapterId: Int, count: Int): Single<Any> = submitBonusCode(chapterId, count)

// The story repository

/** GET chapters/{id}: the chapter with its balloons. */
fun StoryApi.getChapterContent(chapterId: Int): Single<DetailedChapter> = getChapterDetailById(chapterId)

fun StoryApi.getChapterDetail(chapterId: Int): Single<DetailedChapter> = getChapterDetailById(chapterId)

/** GET stories/{id}/after_readings/quests. */
fun StoryApi.getQuests(storyId: Int): Single<List<Quest>> = listStoryQuests(storyId)

/** The reader's account as the server has it now (GET me). */
fun StoryApi.getStoryStatus(storyId: Int): Single<UserProfile> = AppContainer.accountApi().fetchCurrentUser()

/** GET chapters/{uuid}/after_readings/base_contents. */
fun StoryApi.getChapterBaseContent(chapterUuid: String) = getBaseContent(chapterUuid)

/** PUT stories/{id}/after_readings/quests/{quest}/progress. */
fun StoryApi.completeQuest(storyId: Int, questId: Int): Single<Any> = setStoryRating(storyId, questId)

/** Rents the chapter with a ticket: a gift ticket when isGiftTicket, a rental ticket otherwise. */
fun StoryApi.unlockNovelChapter(chapterId: Int, isGiftTicket: Boolean) = getChapterStatus(chapterId, isGiftTicket)

fun StoryApi.unlockChapter(chapterId: Int, isGiftTicket: Boolean) = getChapterLock(chapterId, isGiftTicket)

/** Buys the chapter with stars. */
fun StoryApi.unlockNovelWithStars(chapterId: Int) = getChapterTicket(chapterId)

fun StoryApi.unlockChapterWithStars(chapterId: Int) = getChapterBonus(chapterId)

/** Rents the chapter for a watched video ad. */
fun StoryApi.unlockNovelWithAd(chapterId: Int) = getChapterPermission(chapterId)

fun StoryApi.unlockChapterWithAd(dto: ChapterIdDTO) = unlockChapter(dto)

/** The chapter as it is read; the request fails when it cannot be read. */
fun StoryApi.checkNovelReadable(chapterId: Int) = getNovelChapterById(chapterId)

fun StoryApi.checkChapterReadable(chapterId: Int) = getChapterDetailById(chapterId)

/** GET stories/{id}/twitter_share_word. */
fun StoryApi.getTwitterShare(storyId: Int) = fetchStoryTags(storyId)

/** GET stories/{id}/instagram_share_image. */
fun StoryApi.getInstagramShare(storyId: Int) = getAdMeta(storyId)

/** The story brought up to date (and with it the chapter to start from). */
fun StoryApi.getStoryFirstChapter(story: Story) = updateStory(story)

fun StoryApi.getStoryCover(storyId: Int) = getStoryOverview(storyId)

fun StoryApi.getStoryByUuid(uuid: String) = getStoryByKey(uuid)

/** GET stories/{id}/after_readings/banner. */
fun StoryApi.getBanner(storyId: Int) = getBannerStory(storyId)

/** The story's 0-yen (video ad) status, read beside the video ad counts. */
fun StoryApi.getReadHistory(storyId: Int) = getYenStatus(storyId)

/** GET me/favorite_stories. */
fun StoryApi.getFavorites() = listAllStories()

/** PUT stories/{id}/favorite. */
fun StoryApi.setFavorite(storyId: Int, favorite: Boolean) = getStoryState(storyId, favorite)

/** POST me/chapters/{id}/comments. */
fun StoryApi.postComment(chapterId: Int, text: String?) = sendChapterComment(chapterId, text ?: "")

// Steps of the finish page that the presenter takes through its public state

/**
 * The removal from the reader's list, once the page's confirmation (shown by onAddToMylist for a
 * story already in the list) is accepted: DELETE stories/{id}/favorite. Like the add, busy is held
 * until the request reports back.
 */
fun ReadingPresenter.removeFromMylist() {
    val activeStory = story ?: return
    if (busy) {
        return
    }
    busy = true
    disposables.add(AsyncRunner.run(storyApi.deleteStoryProgress(activeStory.id)) {
        busy = false
        activeStory.isInMyList = false
        view?.setFavorite(false)
    })
}

// Values read off the entities

val UserProfile.id: Int get() = userId

/** The account's state as the analytics user properties report it. */
val UserProfile.status: String
    get() = if (isTester) "subscription" else if (isBlocked) "trial" else "free"

/** Subscribers see no interstitial. */
val UserProfile.isAdFree: Boolean get() = isTester

val UserProfile.stars: ProfileInfo get() = profile

/** The share bonus was had already, so a share earns nothing more. */
val UserProfile.isTwitterFollowed: Boolean get() = isNotificationOn

/** The user code the review form is sent with. */
val UserProfile.reviewCode: String get() = referralCode

fun UserProfile.isPaymentRequired(): Boolean = isPaymentRequired

fun ProfileInfo.total(): Int = totalStars()

/** The server sends no content warnings for novel chapters. */
val NovelChapter.cautions: List<String> get() = emptyList()

fun DetailedChapter.isLastChapter(): Boolean = isLastChapter

val BannerStory.isBannerCCI: Boolean get() = isBannerCCI()

val BonusMapDetail.bonus: Bonus get() = twitterShare

val Bonus.count: Int get() = num

/** The screen code of the video reward screen that reported. */
val VideoRewardActivity.RewardEventData.type: Int get() = screenCode

/** The request tag the reward screen was opened with. */
val VideoRewardActivity.RewardEventData.token: Int get() = tag
