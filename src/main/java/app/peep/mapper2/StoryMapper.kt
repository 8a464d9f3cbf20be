/*
 * Turns API DTOs into story, chapter and balloon entities, with toStory as the hub: the list
 * mappers, toDetailAdvertisement and toNext all call it, so a chapter's next entry can carry a
 * whole mapped story. The chapter mappers (toDetailedChapter and toNovelChapter) share the private
 * helpers toCost, toQuestion, toNext, toEndCard and the background-image shape, and the four
 * reading-info mappers pair one of those chapters with the user of the same answer. The default
 * instances are object properties, and they are set in declaration order when the object first
 * loads. That is why defaultStory comes after the defaults it embeds; declared earlier, it would
 * read them before they are set. Date fields go through DateFormatter.parse, so a present date
 * that does not parse becomes the current time.
 */
package app.peep.mapper2

import app.model.ChapterFetchResult
import app.model.ChapterUpdateResult
import app.model.HomeSectionResponse
import app.model.HomeSectionWrapper
import app.model.ListResult
import app.model.VideoAdCount
import app.peep.mapper.DateFormatter
import app.peep.mapper.DtoMappers
import app.prefs.toHomeUserItem
import model.NoticeMessage
import vn.braronex.app.peep.api.dto.BadgeDTO
import vn.braronex.app.peep.api.dto.BadgeItemDTO
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.dto.BannerStoryDTO
import vn.braronex.app.peep.api.dto.BranchReadingChapterDTO
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.ChapterBalloonContentDTO
import vn.braronex.app.peep.api.dto.ChapterBalloonDTO
import vn.braronex.app.peep.api.dto.ChapterListItemDTO
import vn.braronex.app.peep.api.dto.ChapterNovelBalloonDTO
import vn.braronex.app.peep.api.dto.CostDTO
import vn.braronex.app.peep.api.dto.DetailAdvertisementDTO
import vn.braronex.app.peep.api.dto.DetailedChapterDTO
import vn.braronex.app.peep.api.dto.EndCardDTO
import vn.braronex.app.peep.api.dto.HomeNoticeMessageDTO
import vn.braronex.app.peep.api.dto.HomeUserDTO
import vn.braronex.app.peep.api.dto.NextDTO
import vn.braronex.app.peep.api.dto.NotificationDTO
import vn.braronex.app.peep.api.dto.NovelChapterDTO
import vn.braronex.app.peep.api.dto.QuestionDTO
import vn.braronex.app.peep.api.dto.ReadingChapterDTO
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.StoryCharacterDTO
import vn.braronex.app.peep.api.dto.StoryCollectionDTO
import vn.braronex.app.peep.api.dto.StoryDTO
import vn.braronex.app.peep.api.dto.StoryMarkerDTO
import vn.braronex.app.peep.api.dto.TYPE
import vn.braronex.app.peep.api.dto.VariableMasterDTO
import vn.braronex.app.peep.api.dto.VideoAdCountDTO
import vn.braronex.app.peep.api.entity.Animation
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.BackgroundMusic
import vn.braronex.app.peep.api.entity.Badge
import vn.braronex.app.peep.api.entity.BadgeItem
import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonContent
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonContentThumbnail
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Cost
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.EndCard
import vn.braronex.app.peep.api.entity.FreeChaptersInfo
import vn.braronex.app.peep.api.entity.GachaStoryInfo
import vn.braronex.app.peep.api.entity.GenreItem
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.GroupNotification
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.Image
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.api.entity.MediaContent
import vn.braronex.app.peep.api.entity.Next
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.NovelCharacter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.ReadHistoryInfo
import vn.braronex.app.peep.api.entity.RequiredChapterNum
import vn.braronex.app.peep.api.entity.ScoreDisplay
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.api.entity.Size
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryCharacter
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.api.entity.StoryNovelCharacter
import vn.braronex.app.peep.api.entity.UserQuestProgress

/**
 * Builds the entities of stories, chapters and their balloons from the API's DTOs. Missing ids
 * and positions become -1, missing counts 0, flags false, texts "" and lists empty; a missing
 * nested object becomes the shared default below (or stays null where the entity allows it).
 */
object StoryMapper {

    /**
     * Shared fallback for a missing score display in toStory and inside defaultStory: every
     * parameter is 0 and every text is "". It must stay above defaultStory, which embeds it while
     * the object is being initialised.
     */
    @JvmField
    val defaultScoreDisplay = ScoreDisplay(0, "", 0, 0, "", "", 0)

    /** The same instance as defaultScoreDisplay, under the name some callers use. */
    @JvmField
    val scoreDisplay = defaultScoreDisplay

    /**
     * Used by toStory and toDetailedChapter when the banner is missing, so every chapter or story
     * without a banner holds this same instance. A banner DTO with every field missing still gets
     * a fresh BannerStory from toBannerStory.
     */
    @JvmField
    val defaultBannerStory = BannerStory("", "", "")

    /**
     * Every text empty and the list empty. No mapper shown here builds an AuthorInfo.
     */
    @JvmField
    val defaultAuthorInfo = AuthorInfo("", "", "", emptyList(), "")

    /** No animated cover: an empty url. */
    val defaultAnimationCoverImage = AnimationCoverImage("")

    /** The cover setting handed to the full-screen thumbnail dialog: no animated cover. */
    @JvmField
    val THUMBNAIL = defaultAnimationCoverImage

    /** What DtoMappers.toQuest gives for a quest DTO with every field missing. */
    val defaultQuest = Quest(
        -1, TYPE.LOGIN, "", UserQuestProgress(0, 0, false), "", -1, "", "", "", "", -1,
        RequiredChapterNum(-1, -1), "", false, -1, emptyList(), null, false
    )

    /** The 0-yen status used when it cannot be loaded: not enabled, nothing remaining. */
    @JvmField
    val defaultYenStatus = CM0YenStatus()

    /** The status errors are replaced with; the same instance as defaultYenStatus. */
    @JvmField
    val EMPTY = defaultYenStatus

    /** A story with every field empty, used where a response carries no story. */
    @JvmField
    val defaultStory = Story(
        -1, "", "", "", "", "", "", -1, "", "", toBadge(null), "", false, StoryMarker(-1, "", -1, "", -1),
        "", false, "", false, emptyList(), emptyList(), emptyList(), "", defaultBannerStory, "", emptyList(),
        "", false, FreeChaptersInfo(0, 0), 0, defaultQuest, false, "", false, false, false, false, false,
        BulkInfo("", 0, 0, ""), defaultAnimationCoverImage, 0, GachaStoryInfo(false, 0), "", "", -1,
        emptyList(), defaultScoreDisplay, ReadHistoryInfo("", ""), null, GroupNotification(emptyList(), emptyList()),
        "", "", false, false, false
    )

    /** The notice bar of the home page; null when the response has no notice. */
    val noticeMessage: (HomeNoticeMessageDTO) -> HomeSectionResponse = { dto ->
        HomeSectionResponse(dto.noticeMessageDto?.let {
            // This only runs when noticeMessageDto is present. Each of the four texts falls back
            // to "" on its own, so a notice that has only a title still yields a NoticeMessage,
            // with an empty id, genre and link.
            NoticeMessage(it.messageId.orEmpty(), it.genre.orEmpty(), it.title.orEmpty(), it.linkUrl.orEmpty())
        })
    }

    /**
     * Held as a function value, like noticeMessage, so it can be passed on where a (HomeUserDTO)
     * -> HomeSectionWrapper is expected. It wraps whatever toHomeUserItem builds and adds no
     * checks of its own.
     */
    val homeUserInfo: (HomeUserDTO) -> HomeSectionWrapper = { HomeSectionWrapper(it.toHomeUserItem()) }

    /**
     * The arguments are positional and must follow Story's constructor order exactly, so a field
     * added to Story must be added here and in defaultStory at the same place. A missing marker
     * builds a fresh StoryMarker(-1, "", -1, "", -1), while banner, quest, animated cover and
     * score display reuse the shared defaults. expiresAt stays null when absent. For example, a
     * DTO with only id 42 gives id 42, authorId -1, returnMainStoryId -1, FreeChaptersInfo(0, 0),
     * an empty genre list and defaultQuest.
     */
    @JvmStatic
    fun toStory(dto: StoryDTO): Story = Story(
        dto.id ?: -1,
        dto.uuid.orEmpty(),
        dto.title.orEmpty(),
        dto.season.orEmpty(),
        dto.description.orEmpty(),
        dto.catchphrase.orEmpty(),
        dto.coverUrl.orEmpty(),
        dto.authorId ?: -1,
        dto.authorName.orEmpty(),
        dto.authorIcon.orEmpty(),
        toBadge(dto.badges),
        dto.genre.orEmpty(),
        dto.didFavorite ?: false,
        dto.marker?.let { toStoryMarker(it) } ?: StoryMarker(-1, "", -1, "", -1),
        dto.shareUrl.orEmpty(),
        dto.isTextsDisplay ?: false,
        dto.nextUpdateSchedule.orEmpty(),
        dto.hasAudio ?: false,
        dto.genreTags?.map { GenreItem(it.id ?: 0, it.name.orEmpty(), it.color.orEmpty()) }.orEmpty(),
        dto.tags.orEmpty(),
        dto.series?.map {
            // A missing chapter count reads as 0. A missing series list gives an empty list,
            // because orEmpty comes after the null-safe map.
            SeriesListItem(it.id ?: -1, it.uuid.orEmpty(), it.title.orEmpty(), it.coverUrl.orEmpty(), it.numChapters ?: 0)
        }.orEmpty(),
        dto.fiveStepReview.orEmpty(),
        dto.banner?.let { toBannerStory(it) } ?: defaultBannerStory,
        dto.groupUuid.orEmpty(),
        dto.groupVariables?.let { toGroupVariableMasters(it) }.orEmpty(),
        dto.choiceStoryType.orEmpty(),
        dto.isChoice ?: false,
        FreeChaptersInfo(dto.freeChaptersInfo?.normal ?: 0, dto.freeChaptersInfo?.newUser ?: 0),
        dto.numChaptersOverSeries ?: 0,
        dto.quest?.let { DtoMappers.toQuest(it) } ?: defaultQuest,
        dto.isWaitFree ?: false,
        dto.waitFreeAvailableAt.orEmpty(),
        dto.rentalRewardVideoAdAvailable ?: false,
        dto.hasRead ?: false,
        dto.isNovel ?: false,
        dto.isComic ?: false,
        dto.isWebtoon ?: false,
        BulkInfo(
            dto.bulkInfo?.campaignType.orEmpty(),
            dto.bulkInfo?.requiredChapters ?: 0,
            dto.bulkInfo?.discountPercentage ?: 0,
            dto.bulkInfo?.endAt.orEmpty()
        ),
        dto.animationCoverImage?.largerBodyUrl?.let { AnimationCoverImage(it) } ?: defaultAnimationCoverImage,
        dto.numActiveGiftTickets ?: 0,
        GachaStoryInfo(dto.gachaStoryInfo?.isPresent ?: false, dto.gachaStoryInfo?.numTickets ?: 0),
        dto.storyGachaType.orEmpty(),
        dto.storyGachaUid.orEmpty(),
        dto.returnMainStoryId ?: -1,
        dto.collectableImages?.map {
            // A missing isCollected reads as not collected, so the image counts as one the reader
            // has yet to get.
            ImageBonus(it.imageUrl.orEmpty(), it.thumbnailUrl.orEmpty(), it.text.orEmpty(), it.isCollected ?: false)
        }.orEmpty(),
        dto.scoreDisplay?.let {
            // Each numeric bound falls back to 0 on its own. For example, currentParameter 30 with
            // no threshold and no maxParameter gives threshold 0 and max 0, with both end names
            // "".
            ScoreDisplay(
                it.currentParameter ?: 0, it.text.orEmpty(), it.minParameter ?: 0, it.maxParameter ?: 0,
                it.firstEndName.orEmpty(), it.secondEndName.orEmpty(), it.threshold ?: 0
            )
        } ?: defaultScoreDisplay,
        ReadHistoryInfo(dto.readingInfo?.text.orEmpty(), dto.readingInfo?.color.orEmpty()),
        dto.expiresAt?.let { DateFormatter.parse(it) },
        GroupNotification(
            dto.notifications?.pickup?.map { toNotification(it) }.orEmpty(),
            dto.notifications?.list?.map { toNotification(it) }.orEmpty()
        ),
        dto.categoryName.orEmpty(),
        dto.storyType.orEmpty(),
        dto.isBulkPurchaseAvailable ?: false,
        dto.needForTicketsAlert ?: false,
        dto.isDisplayMyList ?: false
    )

    /**
     * One Story per DTO, in the same order; an empty input gives an empty list.
     */
    @JvmStatic
    fun toStories(stories: List<StoryDTO>): List<Story> = stories.map { toStory(it) }

    /**
     * Same mapping as toStories, but collected into a new ArrayList for callers that need that
     * type. The input list is left as it is.
     */
    @JvmStatic
    fun toStoryList(stories: ArrayList<StoryDTO>): ArrayList<Story> = ArrayList(stories.map { toStory(it) })

    /**
     * A missing stories list gives a ListResult with an empty list, never null, so callers can
     * read the stories without a check.
     */
    @JvmStatic
    fun toStoryCollection(dto: StoryCollectionDTO): ListResult = ListResult(dto.stories?.let { toStories(it) }.orEmpty())

    /**
     * Chapter id, number and position fall back to -1, matching the marker toStory builds when the
     * DTO has none at all.
     */
    @JvmStatic
    fun toStoryMarker(dto: StoryMarkerDTO): StoryMarker =
        StoryMarker(dto.chapterId ?: -1, dto.chapterTitle.orEmpty(), dto.chapterNumber ?: -1, dto.chapterUuid.orEmpty(), dto.position ?: -1)

    /**
     * All three texts fall back to "", so this is equal in content to defaultBannerStory, but it
     * is a new instance.
     */
    @JvmStatic
    fun toBannerStory(dto: BannerStoryDTO): BannerStory = BannerStory(dto.id.orEmpty(), dto.imageUrl.orEmpty(), dto.url.orEmpty())

    /** The story's setting variables; a variable's key is its "variable" name, its value the text. */
    @JvmStatic
    fun toGroupVariableMasters(variables: ArrayList<VariableMasterDTO>): ArrayList<GroupVariableMaster> =
        ArrayList(variables.map { GroupVariableMaster(it.uuid.orEmpty(), it.label.orEmpty(), it.variable.orEmpty(), it.text.orEmpty()) })

    /** The characters keep the DTO's values as they are, nulls included. */
    @JvmStatic
    fun toStoryCharacters(characters: ArrayList<StoryCharacterDTO>): ArrayList<StoryCharacter> =
        ArrayList(characters.map { toStoryCharacter(it) })

    /** A missing story becomes defaultStory. */
    @JvmStatic
    fun toDetailAdvertisement(dto: DetailAdvertisementDTO): DetailAdvertisement = DetailAdvertisement(
        dto.id ?: -1,
        dto.title.orEmpty(),
        dto.displayType.orEmpty(),
        dto.resourceUrl.orEmpty(),
        dto.deeplink.orEmpty(),
        dto.buttonText.orEmpty(),
        dto.story?.let { toStory(it) } ?: defaultStory
    )

    /** A missing rent-chapter bonus becomes one with every value empty. */
    @JvmStatic
    fun toVideoAdCount(dto: VideoAdCountDTO): VideoAdCount = VideoAdCount(
        dto.starHomeIconUrl.orEmpty(),
        dto.rentalTicketHomeIconUrl.orEmpty(),
        dto.getBonus.map { it.toGetBonus() },
        dto.rentChapter?.toGetBonus() ?: GetBonus(0, "", 0, false, 0L, "", "", "", "", "")
    )

    /**
     * isRented is a running rental, with timeLeft the milliseconds until it expires (0 when past or
     * absent); a chapter rented before can be rented again from rentableAt.
     */
    @JvmStatic
    fun toChapterListItem(dto: ChapterListItemDTO): ChapterListItem = ChapterListItem(
        dto.chapterId ?: -1,
        dto.uuid.orEmpty(),
        dto.chapterNumber ?: -1,
        dto.title.orEmpty(),
        dto.didComplete ?: false,
        dto.didPurchase ?: false,
        dto.createdAt.orEmpty(),
        dto.isPremium ?: false,
        dto.isFree ?: false,
        dto.isUpdated ?: false,
        dto.isOpened ?: false,
        toCost(dto.cost),
        dto.questions?.map { toQuestion(it) }.orEmpty(),
        dto.state.orEmpty(),
        dto.price ?: 0,
        dto.numberRequiredStars ?: 0,
        dto.isStar ?: false,
        dto.isHaveRented ?: false,
        dto.isRentaling ?: false,
        DateFormatter.parse(dto.rentalStartsAt),
        dto.rentalExpiresAt?.let { (DateFormatter.parse(it).time - System.currentTimeMillis()).coerceAtLeast(0L) } ?: 0L,
        dto.previewComment ?: 0,
        dto.isBeforeNormal ?: false,
        dto.numLikes ?: 0
    )

    /**
     * Both balloons and contents go through toBalloon, into separate lists. Unlike toNovelChapter,
     * a missing next or end card stays null here instead of becoming Next(-1, "", null). After
     * construction, apply sets the fields the constructor does not take.
     */
    @JvmStatic
    fun toDetailedChapter(dto: DetailedChapterDTO): DetailedChapter = DetailedChapter(
        dto.id ?: -1,
        dto.uuid.orEmpty(),
        dto.number ?: -1,
        dto.title.orEmpty(),
        dto.isPremium ?: false,
        dto.isStar ?: false,
        dto.numRequiredStars ?: 0,
        toCost(dto.cost),
        dto.balloons?.map { toBalloon(it) }.orEmpty(),
        dto.contents?.map { toBalloon(it) }.orEmpty(),
        dto.next?.let { toNext(it) },
        dto.endCard?.let { toEndCard(it) },
        dto.questions?.map { toQuestion(it) }.orEmpty(),
        dto.nextUpdateSchedule.orEmpty(),
        dto.authorMessage.orEmpty(),
        dto.isFeedbacked ?: false,
        dto.numLikes ?: 0,
        dto.likeScoredPoint ?: 0,
        dto.isLatestChapter ?: false,
        dto.hasAudio ?: false,
        dto.soundEffects?.map { BackgroundMusic(it.id ?: -1, it.url.orEmpty()) }.orEmpty(),
        dto.backgroundMusics?.map { BackgroundMusic(it.id ?: -1, it.url.orEmpty()) }.orEmpty(),
        dto.banner?.let { toBannerStory(it) } ?: defaultBannerStory,
        dto.didPurchase ?: false
    ).apply {
        // The only text field here that falls back to "normal" rather than "", so a chapter
        // without a view type is treated as the normal kind.
        viewType = dto.viewType ?: "normal"
        // Same Image shape and argument order as in toNovelChapter: id -1, url "", and height then
        // width, 0 when missing.
        backgroundImages = dto.backgroundImages?.map { Image(it.id ?: -1, it.url.orEmpty(), it.height ?: 0, it.width ?: 0) }.orEmpty()
        // Falls back to 0 when the count is missing.
        readBalloonCount = dto.numOpenedBalloons ?: 0
        // Falls back to 0 here, while toNovelChapter fills the same DTO field with -1 when it is
        // missing.
        lastReadBalloonId = dto.numOpenedChoiceChapterBalloonId ?: 0
        // nextStoryId and revision both come from balloonGroupIdForNextSounds, with different
        // fallbacks. A value of 57 gives 57 for both; a missing value gives nextStoryId -1 and
        // revision 0.
        nextStoryId = dto.balloonGroupIdForNextSounds ?: -1
        // The chapter's balloon group, which a branch chapter's likes and feedback are sent for.
        revision = dto.balloonGroupIdForNextSounds ?: 0
        // Has to come after revision is set; moved above it, the key would hold the value revision
        // had before. For example, revision 57 gives likeKey "57", and a missing group gives "0".
        likeKey = revision.toString()
    }

    /** A chat balloon; its theme, question and nested contents stay null when absent. */
    @JvmStatic
    fun toBalloon(dto: ChapterBalloonDTO): ChapterBalloon = ChapterBalloon(
        dto.balloonId ?: -1,
        dto.characterId ?: -1,
        dto.character?.let { toStoryCharacter(it) },
        dto.body.orEmpty(),
        dto.backgroundImageId ?: -1,
        dto.backgroundMusicIds.orEmpty(),
        dto.position.orEmpty(),
        dto.contentType.orEmpty(),
        dto.animationType.orEmpty(),
        dto.colorPattern,
        dto.content?.let { toBalloonContent(it) },
        dto.soundEffect?.let { toBalloonContent(it) },
        dto.animation?.let { Animation(it.position.orEmpty(), it.character?.let { c -> toStoryCharacter(c) }) },
        dto.isPremium ?: false,
        dto.numRequiredStars ?: 0,
        dto.didPurchase ?: false,
        dto.isStar ?: false,
        dto.questionUuid
    )

    /** A missing next chapter points nowhere (-1, no story). */
    @JvmStatic
    fun toNovelChapter(dto: NovelChapterDTO): NovelChapter = NovelChapter(
        dto.id ?: -1,
        dto.uuid.orEmpty(),
        dto.isUpdated ?: false,
        dto.isStar ?: false,
        dto.viewType.orEmpty(),
        dto.didComplete ?: false,
        dto.title.orEmpty(),
        dto.backgroundImages?.map { Image(it.id ?: -1, it.url.orEmpty(), it.height ?: 0, it.width ?: 0) }.orEmpty(),
        dto.scoredPoint,
        dto.balloons?.map { toNovelBalloon(it) }.orEmpty(),
        dto.next?.let { toNext(it) } ?: Next(-1, "", null),
        dto.nextUpdateSchedule.orEmpty(),
        dto.backgroundMusics?.map { BackgroundMusic(it.id ?: -1, it.url.orEmpty()) }.orEmpty(),
        dto.authorMessage.orEmpty(),
        dto.didPurchase ?: false,
        dto.characters?.map { StoryNovelCharacter(it.id ?: -1, it.name.orEmpty(), it.color.orEmpty(), it.iconUrl.orEmpty()) }.orEmpty(),
        dto.soundEffects?.map { BackgroundMusic(it.id ?: -1, it.url.orEmpty()) }.orEmpty(),
        dto.hasAudio ?: false,
        dto.numOpenedBalloons ?: 0,
        dto.number ?: -1,
        dto.isLatestChapter ?: false,
        dto.soundResourceUrls.orEmpty(),
        dto.imageResourceUrls.orEmpty(),
        toCost(dto.cost),
        dto.state.orEmpty(),
        dto.questions?.map { toQuestion(it) }.orEmpty(),
        DateFormatter.parse(dto.createdAt),
        dto.numOpenedChoiceChapterBalloonId ?: -1,
        dto.endingBalloonGroupId ?: -1,
        dto.isReviewable ?: false,
        dto.isFeedbacked ?: false,
        dto.isBeforeNormal ?: false,
        dto.endCard?.let { toEndCard(it) },
        dto.balloonGroupIdForNextSounds ?: -1,
        dto.likeScoredPoint ?: 0,
        dto.numLikes ?: 0
    )

    /**
     * Pairs the mapped chapter with the account from the same answer; the chapter goes through
     * toDetailedChapter.
     */
    @JvmStatic
    fun toReadingChapterInfo(dto: ReadingChapterDTO): ChapterFetchResult =
        ChapterFetchResult(toDetailedChapter(dto.chapter), dto.user.toUser())

    /**
     * Same shape as toReadingChapterInfo, for the branch answer; it still yields a
     * DetailedChapter.
     */
    @JvmStatic
    fun toBranchReadingChapterInfo(dto: BranchReadingChapterDTO): ChapterFetchResult =
        ChapterFetchResult(toDetailedChapter(dto.chapter), dto.user.toUser())

    /**
     * Novel counterpart: the chapter goes through toNovelChapter and is paired with the answer's
     * user.
     */
    @JvmStatic
    fun toReadingNovelChapterInfo(dto: ReadingNovelChapterDTO): ChapterUpdateResult =
        ChapterUpdateResult(toNovelChapter(dto.chapter), dto.user.toUser())

    /**
     * Branch novel answer, mapped the same way as toReadingNovelChapterInfo.
     */
    @JvmStatic
    fun toBranchReadingNovelChapterInfo(dto: BranchReadingNovelChapterDTO): ChapterUpdateResult =
        ChapterUpdateResult(toNovelChapter(dto.chapter), dto.user.toUser())

    /**
     * Accepts null, which defaultStory relies on. Each of the four slots is always filled, with an
     * empty text when the badge or the slot is missing, so a Badge never holds a null item.
     */
    private fun toBadge(dto: BadgeDTO?): Badge =
        Badge(toBadgeItem(dto?.campaign), toBadgeItem(dto?.sound), toBadgeItem(dto?.choice), toBadgeItem(dto?.video))

    /**
     * Null-safe, so a missing badge slot becomes BadgeItem("").
     */
    private fun toBadgeItem(dto: BadgeItemDTO?): BadgeItem = BadgeItem(dto?.text.orEmpty())

    /**
     * Used for both the pickup and the list notices of a story, so both lists get the same -1 and
     * "" fallbacks.
     */
    private fun toNotification(dto: NotificationDTO): Notification =
        Notification(dto.id ?: -1, dto.title.orEmpty(), dto.url.orEmpty(), dto.backgroundImageUrl.orEmpty(), dto.category.orEmpty())

    /**
     * Copies every value unchanged with no fallbacks, so nulls in the DTO reach StoryCharacter as
     * they are. toStoryCharacters, a balloon's character and an animation's character all come
     * through here.
     */
    private fun toStoryCharacter(dto: StoryCharacterDTO): StoryCharacter =
        StoryCharacter(dto.id, dto.name, dto.color, dto.avatar, dto.image, dto.description1, dto.description2)

    /**
     * Takes a null cost block and returns Cost(0, "", "", ""), so every mapped chapter has a Cost
     * object.
     */
    private fun toCost(dto: CostDTO?): Cost =
        Cost(dto?.cost ?: 0, dto?.costUnit.orEmpty(), dto?.startAt.orEmpty(), dto?.endAt.orEmpty())

    /**
     * The nested story goes through toStory and stays null when absent. A missing chapter id reads
     * as -1.
     */
    private fun toNext(dto: NextDTO): Next =
        Next(dto.chapterId ?: -1, dto.choiceChapterUuid.orEmpty(), dto.story?.let { toStory(it) })

    /**
     * Only the url of the body is kept, falling back to "" when the body or its url is missing.
     */
    private fun toEndCard(dto: EndCardDTO): EndCard =
        EndCard(dto.id ?: -1, dto.choiceChapterBalloonGroupId.orEmpty(), dto.ending.orEmpty(), dto.body?.url.orEmpty(), dto.message.orEmpty())

    /**
     * A missing choice list gives an empty list, and missing image sizes read as 0 by 0.
     */
    private fun toQuestion(dto: QuestionDTO): Question = Question(
        dto.uuid.orEmpty(),
        dto.text.orEmpty(),
        dto.choices?.map {
            // A missing enabled flag reads as false, so a choice that does not send it counts as
            // not enabled. Missing costs and the parameter fall back to 0.
            Choice(
                it.uuid.orEmpty(), it.text.orEmpty(), it.cost ?: 0, it.costUnit.orEmpty(), it.reselectCost ?: 0,
                it.reselectCostUnit.orEmpty(), it.state.orEmpty(), it.imageUrl.orEmpty(), it.parameter ?: 0,
                it.scoreLabel.orEmpty(), it.enabled ?: false
            )
        }.orEmpty(),
        dto.state.orEmpty(),
        dto.imageUrl.orEmpty(),
        dto.imageWidth ?: 0,
        dto.imageHeight ?: 0,
        dto.choicesType.orEmpty()
    )

    /**
     * The body, the media fields and stoppable pass through unchanged, so they may be null. Only
     * isPremium gets a fallback, and media stays null when the DTO has none.
     */
    private fun toBalloonContent(dto: ChapterBalloonContentDTO): ChapterBalloonContent = ChapterBalloonContent(
        dto.body,
        dto.media?.let { MediaContent(it.url, it.type, it.unaccessableUrl, it.orientation, it.size) },
        dto.stoppable,
        dto.isPremium ?: false
    )

    /** The background refers by id to one of the chapter's background images. */
    private fun toNovelBalloon(dto: ChapterNovelBalloonDTO): ChapterNovelBalloon = ChapterNovelBalloon(
        dto.balloonId ?: -1,
        Image(dto.backgroundImage?.backgroundImageId ?: -1, "", 0, 0),
        dto.backgroundMusicIds.orEmpty(),
        dto.contentType.orEmpty(),
        dto.characterDisplayType.orEmpty(),
        dto.content?.let {
            // Built only when the balloon has content. The thumbnail and the size stay null when
            // absent, while their own missing dimensions fall back to 0.
            ChapterNovelBalloonContent(
                it.body.orEmpty(),
                it.name.orEmpty(),
                it.color.orEmpty(),
                it.effects.orEmpty(),
                it.url.orEmpty(),
                it.orientation.orEmpty(),
                it.thumbnail?.let { t -> ChapterNovelBalloonContentThumbnail(t.url.orEmpty(), t.width ?: 0, t.height ?: 0) },
                it.size?.let { s -> Size(s.width ?: 0, s.height ?: 0) },
                it.appearanceEffect.orEmpty(),
                it.exitEffect.orEmpty()
            )
        },
        dto.soundEffect?.let { ChapterNovelBalloonSoundEffect(it.url.orEmpty(), it.stoppable ?: false, false) },
        dto.characters?.map {
            // Missing character ids read as -1, and missing focus and icon flags as false; a
            // balloon without a character list gets an empty one.
            NovelCharacter(it.id ?: -1, it.isFocused ?: false, it.appearanceEffect.orEmpty(), it.exitEffect.orEmpty(), it.iconDisplayable ?: false)
        }.orEmpty(),
        dto.questionUuid.orEmpty(),
        dto.hasCollectableImage ?: false,
        dto.didGetCollectableImage ?: false
    )
}
