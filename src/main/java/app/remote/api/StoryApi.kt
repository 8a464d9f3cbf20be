/*
 * Declares the story and chapter requests, each answering once through an RxJava Single, and a
 * StoryApiDefaults object that lets Java call listChapters with its default. The members after the
 * abstract ones add no request of their own. Each forwards to one abstract request: fetchChapter,
 * fetchChapterContents and the Int fetchChapterStatus go to getChapterMeta, fetchChapterContent to
 * getPreloadById, fetchPurchasedChapters to getReadingProgress, getStoryDetail to getYenStatus,
 * and fetchStory and loadStory to updateStory. Ids are Int in some requests and String in others,
 * and callers must follow each declared type.
 */
package app.remote.api

import io.reactivex.Single
import app.model.BulkStory
import app.model.ListResult
import app.model.TextValue
import app.model.ChapterUpdateResult
import app.model.CoverStories
import app.model.ChapterFetchResult
import app.model.ReadingBalloonResult
import app.model.ChapterAccess
import app.model.CommercialStories
import app.model.RelateStory
import app.model.GenreStories
import app.model.PutChoiceNovelResponse
import app.model.PutChoiceResponse
import app.model.DeferredResponse
import app.model.ChapterItem
import app.model.StoryRelatedTagResponse
import app.model.NewUserRecommend
import app.model.InstagramSharingImage
import app.model.ProductRef
import app.model.BuyBulkResponse
import app.model.BookshelfTicket
import app.model.SuggestSearch
import app.model.ComebackRecommend
import app.model.WDayStoriesModel
import app.model.NotificationItem
import app.model.StoryListStatus
import app.model.ContinueReadingModal
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.dto.ChapterIdsDTO
import vn.braronex.app.peep.api.dto.DefferedDTO
import vn.braronex.app.peep.api.dto.GroupListVariableDTO
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterBaseContent
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.ChapterPreload
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryCharacter
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.api.entity.SubMenu

interface StoryApi {
    /**
     * chapterIds is one String rather than a list, while page and limit are Ints;
     * listChaptersByIds and listSubMenus take page and limit as Strings instead.
     */
    fun fetchChapterGroups(isAudio: Boolean, chapterIds: String, page: Int, limit: Int): Single<List<ListResult>>
    /**
     * Overloaded by fetchChapterStatus(Int) further down, which forwards to getChapterMeta and
     * answers ChapterAccess; a call with a String argument resolves to this one and answers
     * ChapterUpdateResult instead.
     */
    fun fetchChapterStatus(audioCacheKey: String): Single<ChapterUpdateResult>
    fun fetchChapterSettings(chapterId: String): Single<CoverStories>
    fun fetchStoryTags(nonce: Int): Single<TextValue>
    fun getStory(id: Int): Single<Story>
    /**
     * Looks up group variables by a String story id; fetchGroupVariables and loadGroupVariables
     * reach the same result type from a Story and a GroupListVariableDTO.
     */
    fun listGroupVariables(storyId: String): Single<ArrayList<GroupVariableMaster>>
    /**
     * Every parameter here is a String, page and limit included, so the caller must turn numeric
     * paging values into text.
     */
    fun listChaptersByIds(storyId: String, page: String, limit: String): Single<List<ChapterListItem>>
    fun getChapterUnlock(chapterId: Int): Single<ChapterFetchResult>
    fun listSubMenus(page: String, limit: String): Single<List<SubMenu>>
    fun listStoriesByAuthor(authorId: Int): Single<List<Story>>
    fun unlockChapter(dto: ChapterIdDTO): Single<ChapterFetchResult>
    fun getDetailedChapter(cacheKey: String): Single<DetailedChapter>
    fun getReadingState(storyId: Int, chapterId: Int): Single<ReadingBalloonResult>
    fun getEndingSummary(imageUrl: String): Single<ChapterAccess>
    /**
     * Both parameters are Int ids, chapterId then chapterId1; swapping them still compiles, so
     * callers must keep this order.
     */
    fun postChapterRating(chapterId: Int, chapterId1: Int): Single<Any>
    fun getChapterDetail(chapterId: String): Single<DetailedChapter>
    /**
     * One of three requests with a withRewardAd flag, along with getChapterStatus and
     * getChapterAccess; only this one answers a ChapterFetchResult, the other two a
     * ChapterUpdateResult.
     */
    fun getChapterLock(chapterId: Int, withRewardAd: Boolean): Single<ChapterFetchResult>
    /**
     * The chapter list and the story's StoryMarker come back together in one Pair: first holds the
     * list, second the marker.
     */
    fun getChapterListWithMarker(storyId: String, orderBy: String): Single<Pair<List<ChapterListItem>, StoryMarker>>
    /**
     * Answers Unit, so a caller learns only whether the request succeeded or failed; no story data
     * comes back.
     */
    fun fetchStoryCover(id: Int): Single<Unit>
    fun getStoryBySlug(chapterSlug: String): Single<Story>
    fun submitFeedback(storySlug: String, comment: String): Single<Any>
    fun listChaptersForStory(storyId: String, chapterId: String): Single<List<ChapterListItem>>
    fun listBranchHistory(storyId: String): Single<List<BranchHistory>>
    /**
     * fetchPurchasedChapters forwards here unchanged, passing its storyId straight through.
     */
    fun getReadingProgress(storyId: Int): Single<ChapterItem>
    fun markChapterRead(chapterId: Int): Single<Any>
    fun listStoryQuests(storyId: Int): Single<List<Quest>>
    fun getChapterStatus(chapterId: Int, withRewardAd: Boolean): Single<ChapterUpdateResult>
    fun getPurchaseInfo(imageUrl: String): Single<RelateStory>
    fun setChapterFavorite(chapterId: Int, favorite: Int, enabled: Boolean): Single<Any>
    fun listBookmarks(chapterId: String, page: Int): Single<List<ListResult>>
    fun getCharacterInfo(storyId: String, consumerUid: Int): Single<GenreStories>
    fun getRouteInfo(storyId: String, routeId: String, chapterId: Int): Single<PutChoiceNovelResponse>
    fun getStoryOverview(storyId: Int): Single<Story>
    fun getChapterTrial(chapterId: Int): Single<CommercialStories>
    fun getBannerStory(storyId: Int): Single<BannerReadStory>
    fun sendReadEvent(chapterId: Int, productId: Int): Single<Any>
    fun getChapterNote(chapterId: String): Single<DetailedChapter>
    fun saveDeferredPurchase(dto: DefferedDTO): Single<DeferredResponse>
    fun saveGameData(chapterId: String, dto: SaveDataDTO): Single<List<ChapterListItem>>
    fun getSaveSlot(chapterId: Int, itemId: Int): Single<StoryRelatedTagResponse>
    fun listChaptersByPeriod(chapterId: Int, read: Boolean): Single<List<ChapterListItem>>
    fun getBranch(branchId: Int): Single<ListResult>
    fun listChapterTitles(chapterId: String, page: Int): Single<List<String>>
    fun getAuthorInfo(authorId: Int): Single<AuthorInfo>
    fun getAppConfig(): Single<NewUserRecommend>
    /**
     * Same parameter and result types as loadGroupVariables, so the compiler cannot tell a call of
     * one from a call meant for the other.
     */
    fun fetchGroupVariables(req: Story, dto: GroupListVariableDTO): Single<ArrayList<GroupVariableMaster>>
    /**
     * chapterId may be null while storyId and sessionId may not; the result is Unit, carrying
     * success or failure only.
     */
    fun createSession(storyId: String, chapterId: String?, sessionId: String): Single<Unit>
    fun getAdMeta(chapterId: Int): Single<InstagramSharingImage>
    fun getChapterTicket(chapterId: Int): Single<ChapterUpdateResult>
    /**
     * getStoryDetail forwards here, passing its storyId as masterId.
     */
    fun getYenStatus(masterId: Int): Single<CM0YenStatus>
    fun sendChapterComment(chapterId: Int, comment: String): Single<Any>
    fun listStoryCharacters(consumerUid: Boolean, userId: Int, imageUrl: String): Single<ArrayList<StoryCharacter>>
    fun deleteChapterData(chapterId: Int): Single<Any>
    /**
     * The only parameter may be null, so an implementation has to handle a request with no chapter
     * id.
     */
    fun getStoryFilter(chapterId: String?): Single<ProductRef>
    fun getChapterBadge(chapterId: String): Single<ChapterFetchResult>
    fun getEndingMessage(imageUrl: String): Single<ReachedEndingMessageDetail>
    /**
     * fetchStory and loadStory both forward here, so all three names reach the same request with
     * the same Story.
     */
    fun updateStory(upLoadStory: Story): Single<Story>
    fun getNovelChapter(chapterId: Int): Single<NovelChapter>
    fun getChapterUnlockInfo(chapterId: String): Single<ChapterUpdateResult>
    fun getPurchaseToken(priceTier: String, languageCode: String, action: Int): Single<PutChoiceResponse>
    fun getDetailedChapterById(id: Int): Single<DetailedChapter>
    fun listEvents(statusPriority: String): Single<List<BookshelfTicket>>
    fun getAdvertisement2(chapterId: String): Single<DetailAdvertisement>
    fun getChapterPreload(chapterId: String): Single<ChapterPreload>
    fun listChaptersOfStory(chapterId: Int): Single<List<ChapterListItem>>
    fun listAllStories(): Single<List<Story>>
    fun getChapterStatusByKey(chapterId: String): Single<ChapterUpdateResult>
    /**
     * fetchChapterContent forwards here by Int id; getChapterPreload answers the same type by a
     * String id.
     */
    fun getPreloadById(id: Int): Single<ChapterPreload>
    fun getChapterAccess(chapterId: String, withRewardAd: Boolean): Single<ChapterUpdateResult>
    /**
     * Sends several chapter ids at once inside a ChapterIdsDTO, alongside sessionId, and answers a
     * single BuyBulkResponse.
     */
    fun getChaptersBatch(sessionId: String, dto: ChapterIdsDTO): Single<BuyBulkResponse>
    /**
     * isRefresh defaults to false for Kotlin callers; Java callers get the same default through
     * StoryApiDefaults by setting bit 2 of the mask.
     */
    fun listChapters(req: Story, isRefresh: Boolean = false): Single<List<ChapterListItem>>
    fun getNovelChapterById(chapterId: Int): Single<NovelChapter>
    /**
     * fetchChapter, fetchChapterContents and fetchChapterStatus(Int) all forward here, each
     * passing a chapter id into this storyId parameter.
     */
    fun getChapterMeta(storyId: Int): Single<ChapterAccess>
    fun getStoryById(id: Int): Single<Story>
    /** The series of a bulk purchase of the story [storyUuid], each with its chapters. */
    fun getBulkStories(storyUuid: String): Single<List<BulkStory>>
    fun getUserRelatedContent(sessionId: String): Single<ChaptersUserRelatedContent>
    fun loadGroupVariables(req: Story, dto: GroupListVariableDTO): Single<ArrayList<GroupVariableMaster>>
    fun deleteStoryProgress(storyId: Int): Single<Any>
    fun listChaptersByFilter(storyId: String, filterOption: String, orderBy: String): Single<List<ChapterListItem>>
    fun listStoryComponents(req: Story): Single<List<Component>>
    fun getStoryState(id: Int, hasRated: Boolean): Single<Story>
    fun setStoryRating(id: Int, chapterId: Int): Single<Any>
    /**
     * Reaches a NovelChapter by slug; getNovelChapter and getNovelChapterById reach the same type
     * by Int id.
     */
    fun getNovelChapterBySlug(chapterSlug: String): Single<NovelChapter>

    /** The branch novel chapter that the question [questionUuid] belongs to. */
    fun getChapterQuestions(questionUuid: String): Single<NovelChapter>
    fun getStoryConfig(): Single<SuggestSearch>
    fun getChapterInfo(chapterId: Int): Single<ChapterUpdateResult>
    fun getStoryMenu(): Single<ComebackRecommend>
    fun getStoryByKey(chapterId: String): Single<Story>
    fun getChapterSummary(chapterId: String): Single<ChapterFetchResult>
    fun listStoryItems(req: Story): Single<List<Component>>
    fun listStoryPage(source: Int, id: Int): Single<List<Story>>
    fun getChapterRecord(chapterId: Int): Single<ChapterItem>
    fun getChapterPermission(chapterId: Int): Single<ChapterUpdateResult>
    fun getChapterShare(chapterId: Int): Single<WDayStoriesModel>
    fun listGachaStories(masterId: Int): Single<ArrayList<GachaStory>>
    fun listStoryCategories(): Single<List<NotificationItem>>
    fun getChapterDetailById(chapterId: Int): Single<DetailedChapter>
    /**
     * Looks the chapter up by episode number, not by id; getChapterDetailById takes the id and
     * answers the same DetailedChapter.
     */
    fun getChapterDetailByNumber(episodeNumber: Int): Single<DetailedChapter>
    /**
     * Takes a String chapterId and an Int chapterId1, and answers WDayStoriesModel, as does
     * getChapterShare, which takes a single Int.
     */
    fun getChapterSummaryByKey(chapterId: String, chapterId1: Int): Single<WDayStoriesModel>
    fun getAdvertisementById(id: Int): Single<DetailAdvertisement>
    fun deleteChapterRecord(chapterId: Int): Single<Any>
    fun getChapterUpdate(id: Int): Single<ChapterItem>
    fun getStoryShelf(): Single<StoryListStatus>
    fun getChapterBonus(chapterId: Int): Single<ChapterFetchResult>
    /**
     * Takes the chapter id as a String, unlike most chapter requests near it, and answers
     * ChapterBaseContent.
     */
    fun getBaseContent(chapterId: String): Single<ChapterBaseContent>
    fun getStoryFeature(): Single<ContinueReadingModal>

    /**
     * listChapters for Java callers, which cannot call the compiler's default-argument bridge:
     * with bit 2 set in [mask], isRefresh takes its default, as in a Kotlin call that leaves it out.
     */
    object StoryApiDefaults {
        // The infix and binds tighter than !=, so the test reads (mask and 2) != 0. With mask 2 or
        // 3, bit 2 is set and isRefresh becomes false whatever was passed. With mask 0 or 1, bit 2
        // is clear and the given isRefresh goes through.
        @JvmStatic
        fun `listChapters$default`(api: StoryApi, req: Story, isRefresh: Boolean, mask: Int, marker: Any?): Single<List<ChapterListItem>> =
            api.listChapters(req, if (mask and 2 != 0) false else isRefresh)
    }

    // The chapter requests as the cover callbacks name them, by the chapter's int id.

    /** The chapter's read methods (GET read methods by id), as getChapterMeta. */
    fun fetchChapterStatus(chapterId: Int): Single<ChapterAccess> = getChapterMeta(chapterId)

    /** The chapter's read methods, as getChapterMeta. */
    fun fetchChapterContents(chapterId: Int): Single<ChapterAccess> = getChapterMeta(chapterId)

    /** The chapter's preload item (its content), as getPreloadById. */
    fun fetchChapterContent(chapterId: Int): Single<ChapterPreload> = getPreloadById(chapterId)

    // The story's full record loaded again (updateStory), as the cover callbacks name it
    fun fetchStory(story: Story): Single<Story> = updateStory(story)

    /** The read methods and currency of a chapter (getChapterMeta), as the chapter list's callbacks name it. */
    fun fetchChapter(chapterId: Int): Single<ChapterAccess> = getChapterMeta(chapterId)

    // Members the Java callbacks call
    /**
     * The reader's progress in the paid story [storyId] ([getReadingProgress]), which the chapter
     * list waits for before it shows the chapters (ResultLambda kind 13).
     */
    fun fetchPurchasedChapters(storyId: Int): Single<ChapterItem> = getReadingProgress(storyId)
    /** The story's status that a locked chapter's read methods need (its yen status, [getYenStatus]). */
    fun getStoryDetail(storyId: Int): Single<CM0YenStatus> = getYenStatus(storyId)
    /** The story's full record loaded again (updateStory), as the story loading screen names it. */
    fun loadStory(story: Story): Single<Story> = updateStory(story)
}
