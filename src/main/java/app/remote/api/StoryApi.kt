package app.remote.api

import lh.s_2
import app.model.ListResult
import app.model.TextValue
import app.model.ChapterUpdateResult
import model.ChapterSettings
import app.model.ChapterFetchResult
import model.ReadingState
import app.model.ChapterAccess
import model.ChapterTrial
import model.PurchaseInfo
import model.StoryConsumer
import app.model.PutChoiceNovelResponse
import app.model.PutChoiceResponse
import app.model.DeferredResponse
import app.model.ChapterItem
import app.model.StoryRelatedTagResponse
import model.AppConfig
import app.model.InstagramSharingImage
import app.model.ProductRef
import app.model.BuyBulkResponse
import app.model.BookshelfTicket
import app.model.SuggestSearch
import model.ToggleAction
import app.model.WDayStoriesModel
import model.StoryCategory
import app.model.StoryListStatus
import model.Observable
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
     * chapterIds is one String, and page and limit are Ints.
     */
    fun fetchChapterGroups(isAudio: Boolean, chapterIds: String, page: Int, limit: Int): s_2<List<ListResult>>
    fun fetchChapterStatus(audioCacheKey: String): s_2<ChapterUpdateResult>
    fun fetchChapterSettings(chapterId: String): s_2<ChapterSettings>
    /**
     * nonce is an Int here.
     */
    fun fetchStoryTags(nonce: Int): s_2<TextValue>
    fun getStory(id: Int): s_2<Story>
    /**
     * Yields a mutable ArrayList, not a List.
     */
    fun listGroupVariables(storyId: String): s_2<ArrayList<GroupVariableMaster>>
    /**
     * page and limit are Strings here, unlike fetchChapterGroups, where they are Ints.
     */
    fun listChaptersByIds(storyId: String, page: String, limit: String): s_2<List<ChapterListItem>>
    fun getChapterUnlock(chapterId: Int): s_2<ChapterFetchResult>
    fun listSubMenus(page: String, limit: String): s_2<List<SubMenu>>
    fun listStoriesByAuthor(authorId: Int): s_2<List<Story>>
    fun unlockChapter(dto: ChapterIdDTO): s_2<ChapterFetchResult>
    fun getDetailedChapter(cacheKey: String): s_2<DetailedChapter>
    fun getReadingState(storyId: Int, chapterId: Int): s_2<ReadingState>
    fun getEndingSummary(imageUrl: String): s_2<ChapterAccess>
    /**
     * Both parameters are Int chapter ids, so swapping them still compiles.
     */
    fun postChapterRating(chapterId: Int, chapterId1: Int): s_2<Any>
    fun getChapterDetail(chapterId: String): s_2<DetailedChapter>
    /**
     * withRewardAd has no default, so every caller must state it.
     */
    fun getChapterLock(chapterId: Int, withRewardAd: Boolean): s_2<ChapterFetchResult>
    /**
     * Yields the chapter list and the story marker together as one Pair.
     */
    fun getChapterListWithMarker(storyId: String, orderBy: String): s_2<Pair<List<ChapterListItem>, StoryMarker>>
    /**
     * The result type is Unit, so nothing about the cover comes back.
     */
    fun fetchStoryCover(id: Int): s_2<Unit>
    fun getStoryBySlug(chapterSlug: String): s_2<Story>
    fun submitFeedback(storySlug: String, comment: String): s_2<Any>
    fun listChaptersForStory(storyId: String, chapterId: String): s_2<List<ChapterListItem>>
    fun listBranchHistory(storyId: String): s_2<List<BranchHistory>>
    fun getReadingProgress(storyId: Int): s_2<ChapterItem>
    fun markChapterRead(chapterId: Int): s_2<Any>
    fun listStoryQuests(storyId: Int): s_2<List<Quest>>
    fun getChapterStatus(chapterId: Int, withRewardAd: Boolean): s_2<ChapterUpdateResult>
    fun getPurchaseInfo(imageUrl: String): s_2<PurchaseInfo>
    /**
     * favorite is an Int, and enabled is a separate Boolean.
     */
    fun setChapterFavorite(chapterId: Int, favorite: Int, enabled: Boolean): s_2<Any>
    fun listBookmarks(chapterId: String, page: Int): s_2<List<ListResult>>
    fun getCharacterInfo(storyId: String, consumerUid: Int): s_2<StoryConsumer>
    /**
     * The story and route ids are Strings and the chapter id is an Int.
     */
    fun getRouteInfo(storyId: String, routeId: String, chapterId: Int): s_2<PutChoiceNovelResponse>
    fun getStoryOverview(storyId: Int): s_2<Story>
    fun getChapterTrial(chapterId: Int): s_2<ChapterTrial>
    fun getBannerStory(storyId: Int): s_2<BannerReadStory>
    fun sendReadEvent(chapterId: Int, productId: Int): s_2<Any>
    fun getChapterNote(chapterId: String): s_2<DetailedChapter>
    fun saveDeferredPurchase(dto: DefferedDTO): s_2<DeferredResponse>
    fun saveGameData(chapterId: String, dto: SaveDataDTO): s_2<List<ChapterListItem>>
    fun getSaveSlot(chapterId: Int, itemId: Int): s_2<StoryRelatedTagResponse>
    fun listChaptersByPeriod(chapterId: Int, read: Boolean): s_2<List<ChapterListItem>>
    fun getBranch(branchId: Int): s_2<ListResult>
    fun listChapterTitles(chapterId: String, page: Int): s_2<List<String>>
    fun getAuthorInfo(authorId: Int): s_2<AuthorInfo>
    fun getAppConfig(): s_2<AppConfig>
    /**
     * Same signature as loadGroupVariables, so only the name tells them apart.
     */
    fun fetchGroupVariables(req: Story, dto: GroupListVariableDTO): s_2<ArrayList<GroupVariableMaster>>
    /**
     * Three String ids in a row. Swapping them compiles, so named arguments help here.
     */
    fun createSession(storyId: String, chapterId: String, sessionId: String): s_2<Unit>
    fun getAdMeta(chapterId: Int): s_2<InstagramSharingImage>
    fun getChapterTicket(chapterId: Int): s_2<ChapterUpdateResult>
    fun getYenStatus(masterId: Int): s_2<CM0YenStatus>
    fun sendChapterComment(chapterId: Int, comment: String): s_2<Any>
    /**
     * consumerUid is a Boolean, not an id. It comes before the Int userId.
     */
    fun listStoryCharacters(consumerUid: Boolean, userId: Int, imageUrl: String): s_2<ArrayList<StoryCharacter>>
    fun deleteChapterData(chapterId: Int): s_2<Any>
    fun getStoryFilter(chapterId: String): s_2<ProductRef>
    fun getChapterBadge(chapterId: String): s_2<ChapterFetchResult>
    fun getEndingMessage(imageUrl: String): s_2<ReachedEndingMessageDetail>
    fun updateStory(upLoadStory: Story): s_2<Story>
    fun getNovelChapter(chapterId: Int): s_2<NovelChapter>
    fun getChapterUnlockInfo(chapterId: String): s_2<ChapterUpdateResult>
    /**
     * priceTier and languageCode are both Strings, so swapping them compiles.
     */
    fun getPurchaseToken(priceTier: String, languageCode: String, action: Int): s_2<PutChoiceResponse>
    fun getDetailedChapterById(id: Int): s_2<DetailedChapter>
    fun listEvents(statusPriority: String): s_2<List<BookshelfTicket>>
    fun getAdvertisement2(chapterId: String): s_2<DetailAdvertisement>
    fun getChapterPreload(chapterId: String): s_2<ChapterPreload>
    fun listChaptersOfStory(chapterId: Int): s_2<List<ChapterListItem>>
    fun listAllStories(): s_2<List<Story>>
    fun getChapterStatusByKey(chapterId: String): s_2<ChapterUpdateResult>
    fun getPreloadById(id: Int): s_2<ChapterPreload>
    fun getChapterAccess(chapterId: String, withRewardAd: Boolean): s_2<ChapterUpdateResult>
    fun getChaptersBatch(sessionId: String, dto: ChapterIdsDTO): s_2<BuyBulkResponse>
    /**
     * isRefresh defaults to false. Kotlin overrides inherit this default and cannot declare their
     * own.
     */
    fun listChapters(req: Story, isRefresh: Boolean = false): s_2<List<ChapterListItem>>
    fun getNovelChapterById(chapterId: Int): s_2<NovelChapter>
    fun getChapterMeta(storyId: Int): s_2<ChapterAccess>
    fun getStoryById(id: Int): s_2<Story>
    fun getUserRelatedContent(sessionId: String): s_2<ChaptersUserRelatedContent>
    /**
     * Same signature as fetchGroupVariables.
     */
    fun loadGroupVariables(req: Story, dto: GroupListVariableDTO): s_2<ArrayList<GroupVariableMaster>>
    fun deleteStoryProgress(storyId: Int): s_2<Any>
    fun listChaptersByFilter(storyId: String, filterOption: String, orderBy: String): s_2<List<ChapterListItem>>
    /**
     * Same signature as listStoryItems.
     */
    fun listStoryComponents(req: Story): s_2<List<Component>>
    fun getStoryState(id: Int, hasRated: Boolean): s_2<Story>
    fun setStoryRating(id: Int, chapterId: Int): s_2<Any>
    fun getNovelChapterBySlug(chapterSlug: String): s_2<NovelChapter>
    fun getStoryConfig(): s_2<SuggestSearch>
    fun getChapterInfo(chapterId: Int): s_2<ChapterUpdateResult>
    fun getStoryMenu(): s_2<ToggleAction>
    fun getStoryByKey(chapterId: String): s_2<Story>
    fun getChapterSummary(chapterId: String): s_2<ChapterFetchResult>
    fun listStoryItems(req: Story): s_2<List<Component>>
    fun listStoryPage(source: Int, id: Int): s_2<List<Story>>
    fun getChapterRecord(chapterId: Int): s_2<ChapterItem>
    fun getChapterPermission(chapterId: Int): s_2<ChapterUpdateResult>
    fun getChapterShare(chapterId: Int): s_2<WDayStoriesModel>
    fun listGachaStories(masterId: Int): s_2<ArrayList<GachaStory>>
    fun listStoryCategories(): s_2<List<StoryCategory>>
    fun getChapterDetailById(chapterId: Int): s_2<DetailedChapter>
    fun getChapterDetailByNumber(episodeNumber: Int): s_2<DetailedChapter>
    /**
     * Takes a String chapter id and an Int chapter id together.
     */
    fun getChapterSummaryByKey(chapterId: String, chapterId1: Int): s_2<WDayStoriesModel>
    fun getAdvertisementById(id: Int): s_2<DetailAdvertisement>
    fun deleteChapterRecord(chapterId: Int): s_2<Any>
    fun getChapterUpdate(id: Int): s_2<ChapterItem>
    fun getStoryShelf(): s_2<StoryListStatus>
    fun getChapterBonus(chapterId: Int): s_2<ChapterFetchResult>
    fun getBaseContent(chapterId: String): s_2<ChapterBaseContent>
    fun getStoryFeature(): s_2<Observable>
}
