package app.chapter.actions

import app.model.BonusMapDetail
import app.model.ChapterItem
import app.model.ChapterUpdateResult
import app.model.InstagramSharingImage
import app.model.PutChoiceNovelResponse
import app.model.TextValue
import app.model.UserProfile
import app.model.VideoAdCount
import app.remote.api.AccountApi
import app.remote.api.QuestApi
import app.remote.api.StoryApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import star.ProfileInfo
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TwitterOauth

/*
 * The requests and values of the branch novel finish presenter under the names it gives them. The
 * repositories' own names are reshuffled; each call here is the one whose endpoint answers what
 * the presenter asks (the path is given), the same as the branch chat finish presenter uses.
 */

// Story repository.

/** A branch chapter (GET choice_chapters/{uuid}). */
fun StoryApi.getChapter(chapterUuid: String): Single<DetailedChapter> = getChapterNote(chapterUuid)

/** The story's after-reading quests (GET stories/{story_id}/after_readings/quests). */
fun StoryApi.getCoverStatus(storyId: Int): Single<List<Quest>> = listStoryQuests(storyId)

/** The branch novel chapter to read (GET illust_novel_game/chapters/{uuid}). */
fun StoryApi.startChapter(chapterUuid: String): Single<NovelChapter> = getNovelChapterBySlug(chapterUuid)

/** Claims a quest's bonus (PUT stories/{storyId}/after_readings/quests/{questId}/progress). */
fun StoryApi.claimQuestBonus(storyId: Int, questId: Int): Single<Any> = setStoryRating(storyId, questId)

/** The story's Twitter share word (GET stories/{story_id}/twitter_share_word). */
fun StoryApi.getShareInfo(storyId: Int): Single<TextValue> = fetchStoryTags(storyId)

/** Rents a chapter by ticket, a gift ticket when [giftTicket] (POST …/rent/by_ticket). */
fun StoryApi.purchaseChapter(chapterUuid: String, giftTicket: Boolean): Single<ChapterUpdateResult> =
    getChapterAccess(chapterUuid, giftTicket)

/** Picks a choice (PUT illust_novel_game/chapters/{choice_chapter_uuid}/choices/{uuid}). */
fun StoryApi.answerQuestion(chapterUuid: String, choiceUuid: String, bonusCm: Int): Single<PutChoiceNovelResponse> =
    getRouteInfo(chapterUuid, choiceUuid, bonusCm)

/** The story as the server has it now. */
fun StoryApi.refreshStory(story: Story): Single<Story> = updateStory(story)

/** The message of the ending reached (GET illust_novel_game/stories/{uuid}/reached_ending_message). */
fun StoryApi.getNextChapters(storyUuid: String): Single<ReachedEndingMessageDetail> = getEndingMessage(storyUuid)

/** The after-reading banner (GET stories/{story_id}/after_readings/banner). */
fun StoryApi.getBanner(storyId: Int): Single<BannerReadStory> = getBannerStory(storyId)

/** The story's CM 0-yen status (GET stories/{story_id}/cm0yen_status). */
fun StoryApi.getStoryStatus(storyId: Int): Single<CM0YenStatus> = getYenStatus(storyId)

/** Hides the story from the reader's list (POST stories/{story_id}/unfavorite). */
fun StoryApi.loadRelated(storyId: Int): Single<Any> = deleteChapterRecord(storyId)

/** Rents a chapter by wait-free (POST illust_novel_game/chapters/{uuid}/rent/by_wait_free). */
fun StoryApi.openChapter(chapterUuid: String): Single<ChapterUpdateResult> = getChapterStatusByKey(chapterUuid)

/** Buys a chapter with stars (POST illust_novel_game/chapters/{uuid}/purchase). */
fun StoryApi.unlockWithStars(chapterUuid: String): Single<ChapterUpdateResult> = fetchChapterStatus(chapterUuid)

/** Rents a chapter by CM 0-yen (POST illust_novel_game/chapters/{uuid}/rent/by_cmzero). */
fun StoryApi.getUnlockStatus(chapterUuid: String): Single<ChapterUpdateResult> = getChapterUnlockInfo(chapterUuid)

/** The wait-free status after reading (GET stories/{storyId}/after_readings/wait_free_status). */
fun StoryApi.getStoryPeepStatus(storyId: Int): Single<ChapterItem> = getChapterRecord(storyId)

/** The story's Instagram share image (GET stories/{story_id}/instagram_share_image). */
fun StoryApi.getStoryDetail(storyId: Int): Single<InstagramSharingImage> = getAdMeta(storyId)

/** Adds the story to the reader's list (PUT stories/{id}/favorite) or removes it (DELETE). */
fun StoryApi.setFavorite(storyId: Int, favorite: Boolean): Single<Any> =
    if (favorite) getStoryState(storyId, true).map { it } else deleteStoryProgress(storyId)

/** Sends feedback on the chapter's balloon group (POST choice_chapters/{uuid}/balloon_groups/{id}/feedback). */
fun StoryApi.postComment(chapterUuid: String, comment: String?, balloonGroupId: String): Single<Unit> =
    createSession(chapterUuid, comment, balloonGroupId)

// Account repository.

/** Links the Twitter account; [onLinked] runs once it is linked. */
fun AccountApi.linkTwitter(oauth: TwitterOauth?, onLinked: () -> Any?): Disposable =
    linkTwitterAccount(oauth!!) { onLinked() }

/** The prompt flag that isNoticeEnabled reads back; cleared when the reader goes on. */
fun AccountApi.setPendingPrompt(pending: Boolean) = setAnalyticsOn(pending)

/** Whether a chapter with a notice asks before it opens. */
fun AccountApi.isNoticeEnabled(): Boolean = isAgeVerified()

/** Records that an ad was shown within the reading, so no other one is. */
fun AccountApi.setAdsDisabled(disabled: Boolean) = setDarkModeOn(disabled)

/** The video ad count of the account. */
fun AccountApi.loadProfile(): Single<VideoAdCount> = getProfileSettings()

/** The bonus settings of the running campaign. */
fun AccountApi.getBonusState(): BonusMapDetail? = getCampaign()

/** Adds likes to a chapter (POST choice_chapters/{uuid}/balloon_groups/{id}/like_score). */
fun AccountApi.sendLikes(chapterUuid: String, balloonGroupId: Int, likes: Int): Single<Any> =
    checkCoupon(chapterUuid, balloonGroupId, likes)

// Quest repository.

/** The user's quests (GET me/quests). */
fun QuestApi.getQuests(): Single<List<Quest>> = listActiveQuests()

// Values.

/** How far the chapter was read: the balloons opened. */
val NovelChapter.readIndex: Int get() = numOpenedBalloons

/** 1 for the first chapter of a story, whose unfinished readers may get the event popup. */
val NovelChapter.eventFlag: Int get() = number

/** A branch novel chapter carries no content notice, so none is asked before it opens. */
val NovelChapter.showsNotice: Boolean get() = false

/** The stars the user holds. */
val UserProfile.starBalance: ProfileInfo get() = profile

fun ProfileInfo.total(): Int = totalStars()

/** Shares need no confirmation. */
val UserProfile.unlimitedPeep: Boolean get() = isNotificationOn

/** The free peeps are used up. */
fun UserProfile.isPeepMax(): Boolean = isPaymentRequired

/** The free peeps would be used up after [bonus] more. */
fun UserProfile.isPeepMaxAfterBonus(bonus: Int): Boolean = isPaymentRequiredAfter(bonus)

/** The user's code, added to a feedback mail so that the reply finds the account. */
val UserProfile.inquiryText: String get() = referralCode

/** The bonus given for a Twitter share. */
val BonusMapDetail.bonus: Bonus get() = twitterShare

val Bonus.amount: Int get() = num
