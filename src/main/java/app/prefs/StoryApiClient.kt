/*
 * Implements StoryApi by turning each call into a request on the client returned by api(), then
 * converting the reply with a DtoMapper function or, for some writes, returning it unconverted.
 * Every request carries a credential string made by prefixing "Token " to the session token, and
 * most also pass the same string literal as their first argument. Nothing is sent until the
 * returned Single is subscribed. The token, however, is read when the method itself runs.
 * updateStory and getStoryOverview run a story request alongside getYenStatus and merge the two
 * with Single.zip, substituting a StoryCombiner fallback when the status request fails.
 */
package app.prefs

import app.model.BulkStory
import app.model.ChapterAccess
import app.model.ChapterFetchResult
import app.model.ChapterItem
import app.model.ChapterUpdateResult
import app.model.ListResult
import app.model.StoryRelatedTagResponse
import app.model.SuggestSearch
import app.model.PutChoiceNovelResponse
import app.model.PutChoiceResponse
import app.model.BookshelfTicket
import app.model.TextValue
import app.model.BuyBulkResponse
import app.model.InstagramSharingImage
import app.model.WDayStoriesModel
import app.model.StoryListStatus
import app.model.DeferredResponse
import app.model.ProductRef
import app.model.NotificationItem
import app.model.ReadingBalloonResult
import app.model.RelateStory
import app.model.NewUserRecommend
import app.model.GenreStories
import app.model.CommercialStories
import app.model.ContinueReadingModal
import app.model.ComebackRecommend
import app.model.CoverStories
import app.remote.api.StoryApi
import io.reactivex.Single

import vn.braronex.app.peep.api.dto.AdvertisementIdDTO
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.dto.BodyDTO
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.dto.ChapterIdsDTO
import vn.braronex.app.peep.api.dto.ChoiceRequestDTO
import vn.braronex.app.peep.api.dto.CommentRequestDTO
import vn.braronex.app.peep.api.dto.DefferedDTO
import vn.braronex.app.peep.api.dto.FavoriteStoriesNotificationDTO
import vn.braronex.app.peep.api.dto.GroupListVariableDTO
import vn.braronex.app.peep.api.dto.MemoDTO
import vn.braronex.app.peep.api.dto.RentedByDTO
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.dto.StoryIdDTO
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

/**
 * Keeps no fields of its own, so methods can be called in any order and each returned Single is
 * independent of the others.
 */
class StoryApiClient : BaseSession(), StoryApi {

    /**
     * Sends the id and rating to doShowQuestToast and hands the response back unconverted as
     * Single<Any>, so callers get no typed result.
     */
    override fun setStoryRating(id: Int, rating: Int): Single<Any> {
        // The token is read here, when setStoryRating runs, not when the Single is subscribed. A
        // Single built before the session token changes still carries the old value, and the same
        // holds for every method below.
        return api().doShowQuestToast("3.80.1", "Token " + userSession().getToken(), id, rating)
    }

    /**
     * The numeric id is converted to a String because getCommercialListStory takes it in that
     * form; for id 42 the request carries "42".
     */
    override fun getChapterTrial(id: Int): Single<CommercialStories> {
        return api().getCommercialListStory("3.80.1", "Token " + userSession().getToken(), id.toString()).map(
            DtoMapper.commercialStoriesMapper
        )
    }

    /**
     * The result type is a mutable ArrayList rather than a read-only List, as produced by
     * variableListMapper.
     */
    override fun listGroupVariables(groupKey: String): Single<ArrayList<GroupVariableMaster>> {
        return api().randomVariable("3.80.1", "Token " + userSession().getToken(), groupKey).map(
            DtoMapper.variableListMapper
        )
    }

    override fun fetchChapterSettings(uuid: String): Single<CoverStories> {
        return api().getCoverStories("3.80.1", "Token " + userSession().getToken(), uuid).map(
            DtoMapper.coverStoriesMapper
        )
    }

    /**
     * Unlike the other rental calls here, the caller supplies the ChapterIdDTO body directly. It
     * is forwarded to getChapterRental, and the reply becomes a ChapterFetchResult.
     */
    override fun unlockChapter(body: ChapterIdDTO): Single<ChapterFetchResult> {
        return api().getChapterRental(
                "3.80.1",
                "Token " + userSession().getToken(),
                body
            ).map(
            DtoMapper.chapterRentalMapper
        )
    }

    override fun getPurchaseInfo(key: String): Single<RelateStory> {
        return api().getRelateStory("3.80.1", "Token " + userSession().getToken(), key).map(
            DtoMapper.relateStoryMapper
        )
    }

    /**
     * Fetches per-user content for one chapter, identified by its uuid string, and converts it
     * with chapterUserRelatedMapper.
     */
    override fun getUserRelatedContent(chapterUuid: String): Single<ChaptersUserRelatedContent> {
        return api().getChapterUserRelatedContent("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .map(DtoMapper.chapterUserRelatedMapper)
    }

    /**
     * Wraps bonusCm in a ChoiceRequestDTO body while both uuids travel as separate arguments;
     * bonusCm 10 produces ChoiceRequestDTO(10). getRouteInfo is the novel counterpart of this
     * call.
     */
    override fun getPurchaseToken(
        chapterUuid: String,
        choiceUuid: String,
        bonusCm: Int
    ): Single<PutChoiceResponse> {
        return api().putChoiceQuestion(
            "3.80.1",
            "Token " + userSession().getToken(),
            chapterUuid,
            choiceUuid,
            ChoiceRequestDTO(bonusCm)
        )
            .map(DtoMapper.putChoiceQuestionMapper)
    }

    /**
     * Refreshes a story in one of two ways, chosen by story.isBranch(), and in both cases joins
     * the story data with its yen status.
     */
    override fun updateStory(story: Story): Single<Story> {
        // onErrorReturn swaps a failed status request for StoryCombiner.yenStatusFallback, so
        // inside the zip below only a failure of the story request itself can fail the result.
        // Without it, a status error would discard an otherwise good story. The status is keyed by
        // story.id in both branches.
        val yenStatusSingle = getYenStatus(story.id).onErrorReturn(StoryCombiner.yenStatusFallback)
        // Branch stories are looked up by uuid through getChoiceStories; other stories are looked
        // up by numeric id through getStoryInfo.
        if (story.isBranch()) {
            // Named arguments leave the leading parameter at its declared default, so this call
            // does not pass the literal that most other calls send first.
            val branchStory = api().getChoiceStories(
                    token = "Token " + userSession().getToken(),
                    storyId = story.uuid
                ).map(
                DtoMapper.branchStoryUpdateMapper
            )
            // Single.zip subscribes to both sources and calls the combiner once each has
            // succeeded, so the two requests can be in flight together; an error from either one
            // ends the zip.
            return Single.zip(branchStory, yenStatusSingle, StoryCombiner.branchStoryWithYenStatus)
        } else {
            val storyInfo = api().getStoryInfo(
                    token = "Token " + userSession().getToken(),
                    storyId = story.id
                ).map(
                DtoMapper.storyUpdateMapper
            )
            // Performs the same merge as the branch path, but with storyWithYenStatus, which
            // receives the output of storyUpdateMapper instead of branchStoryUpdateMapper.
            return Single.zip(storyInfo, yenStatusSingle, StoryCombiner.storyWithYenStatus)
        }
    }

    /**
     * storyId is taken as a String here, unlike the Int story ids elsewhere, and goes as-is to
     * getEndingNovelStory.
     */
    override fun getEndingMessage(storyId: String): Single<ReachedEndingMessageDetail> {
        return api().getEndingNovelStory("3.80.1", "Token " + userSession().getToken(), storyId).map(
            DtoMapper.reachedEndingMapper
        )
    }

    /**
     * The type string selects which ticket kind is listed and is forwarded unchanged;
     * giftOrGachaTicketMapper turns the reply into BookshelfTicket items.
     */
    override fun listEvents(type: String): Single<List<BookshelfTicket>> {
        return api()
            .getGiftOrGachaTicket("3.80.1", "Token " + userSession().getToken(), type)
            .map(DtoMapper.giftOrGachaTicketMapper)
    }

    /**
     * Fetches one advertisement by numeric id; getAdvertisement2 reaches the same result type
     * through a chapter uuid instead.
     */
    override fun getAdvertisementById(id: Int): Single<DetailAdvertisement> {
        return api().getAdvertisement("3.80.1", "Token " + userSession().getToken(), id)
            .map(DtoMapper.detailAdvertisementMapper)
    }

    /**
     * Looks up the advertisement for a branch novel chapter by uuid and converts it with
     * advertisementMapper, not the detailAdvertisementMapper used by getAdvertisementById.
     */
    override fun getAdvertisement2(chapterUuid: String): Single<DetailAdvertisement> {
        return api()
                .getBranchNovelAdvertisement(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    chapterUuid
                ).map(
            DtoMapper.advertisementMapper
        )
    }

    /**
     * A null chapterId is sent as the four-letter string "null", so the request always carries a
     * value; chapterId "abc" is sent as "abc".
     */
    override fun getStoryFilter(chapterId: String?): Single<ProductRef> {
        return api()
                .getForceUpdate("3.80.1", "Token " + userSession().getToken(), chapterId ?: "null").map(
            DtoMapper.forceUpdateMapper
        )
    }

    /**
     * Reports the advertising id for the item id through sendAdvertisingIdAfterDisplay. The int is
     * wrapped in an AdvertisementIdDTO body, and the reply is returned unconverted.
     */
    override fun sendReadEvent(id: Int, advertisingId: Int): Single<Any> {
        return api().sendAdvertisingIdAfterDisplay(
            "3.80.1",
            "Token " + userSession().getToken(),
            id,
            AdvertisementIdDTO(advertisingId)
        )
    }

    /**
     * Uses the same body and arguments as sendReadEvent but calls
     * sendAdvertisingIdAfterClickDeepLink, so the two methods differ only in the endpoint they
     * call.
     */
    override fun postChapterRating(id: Int, advertisingId: Int): Single<Any> {
        return api().sendAdvertisingIdAfterClickDeepLink(
            "3.80.1",
            "Token " + userSession().getToken(),
            id,
            AdvertisementIdDTO(advertisingId)
        )
    }

    /**
     * Takes nothing but the session token; the reply is mapped into NewUserRecommend.
     */
    override fun getAppConfig(): Single<NewUserRecommend> {
        return api().getNewUserRecommend("3.80.1", "Token " + userSession().getToken()).map(
            DtoMapper.newUserRecommendMapper
        )
    }

    /**
     * Sends isBookmarked inside a FavoriteStoriesNotificationDTO for story id, and the reply is
     * mapped back into a full Story, so the caller gets the story from the same round trip.
     */
    override fun getStoryState(id: Int, isBookmarked: Boolean): Single<Story> {
        return api()
                .addFavoriteStories(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    id,
                    FavoriteStoriesNotificationDTO(isBookmarked)
                ).map(
            DtoMapper.storyMapper
        )
    }

    override fun getStoryConfig(): Single<SuggestSearch> {
        return api().getSuggestSearch("3.80.1", "Token " + userSession().getToken()).map(
            DtoMapper.suggestSearchMapper
        )
    }

    /**
     * Parameterless read of getComebackRecommend, converted into a ComebackRecommend.
     */
    override fun getStoryMenu(): Single<ComebackRecommend> {
        return api().getComebackRecommend(
                "3.80.1",
                "Token " + userSession().getToken()
            ).map(
            DtoMapper.comebackRecommendMapper
        )
    }

    /**
     * Parameterless read of getContinueReadingModal, converted into a ContinueReadingModal.
     */
    override fun getStoryFeature(): Single<ContinueReadingModal> {
        return api().getContinueReadingModal(
                "3.80.1",
                "Token " + userSession().getToken()
            ).map(
            DtoMapper.continueReadingModalMapper
        )
    }

    /**
     * Uses the named-argument form of getFavouriteStories, so the leading parameter takes its
     * default. listStoriesByAuthor(1) calls the same endpoint but converts the reply with
     * historyBannerStoryMapper instead.
     */
    override fun listAllStories(): Single<List<Story>> {
        return api().getFavouriteStories(token = "Token " + userSession().getToken()).map(
            DtoMapper.listBannerStoryMapper
        )
    }

    override fun listStoryCategories(): Single<List<NotificationItem>> {
        return api().getNotificationPeep(
                "3.80.1",
                "Token " + userSession().getToken()
            ).map(
            DtoMapper.notificationPeepMapper
        )
    }

    /**
     * Fetches by numeric id through getDraftStoryInfo and builds the Story with carouselMapper.
     */
    override fun getStory(id: Int): Single<Story> {
        return api().getDraftStoryInfo("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.carouselMapper
        )
    }

    /**
     * path and page go to getAllStoriesByGenre unchanged; no paging offset is applied on this
     * side.
     */
    override fun getCharacterInfo(path: String, page: Int): Single<GenreStories> {
        return api().getAllStoriesByGenre("3.80.1", "Token " + userSession().getToken(), path, page).map(
            DtoMapper.genreStoriesMapper
        )
    }

    /**
     * Pages through stories for a tag id, sending tagId and page as Ints; the reply becomes a
     * StoryRelatedTagResponse.
     */
    override fun getSaveSlot(tagId: Int, page: Int): Single<StoryRelatedTagResponse> {
        return api().getRelatedTagStory("3.80.1", "Token " + userSession().getToken(), tagId, page).map(
            DtoMapper.relatedTagMapper
        )
    }

    override fun getAuthorInfo(id: Int): Single<AuthorInfo> {
        return api().getAuthorInformation("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.authorMapper
        )
    }

    /**
     * The page number is sent as a String, unlike the Int pages of nearby calls; page 2 is sent as
     * "2".
     */
    override fun listBookmarks(type: String, page: Int): Single<List<ListResult>> {
        return api().getStoriesByGenre("3.80.1", "Token " + userSession().getToken(), type, page.toString()).map(
            DtoMapper.storyCollectionsMapper
        )
    }

    /**
     * The id acts as a selector, not as an identifier: 0 reads getHistoryStories and 1 reads
     * getFavouriteStories, each with its own mapper.
     */
    override fun listStoriesByAuthor(id: Int): Single<List<Story>> {
        // Any other value throws when the method is called, not as an error emitted by a Single. A
        // caller passing 2 therefore has to catch IllegalArgumentException around the call itself
        // rather than in onError.
        return when (id) {
            0 -> api().getHistoryStories("3.80.1", "Token " + userSession().getToken()).map(
                DtoMapper.storyCollectionMapper
            )
            1 -> api().getFavouriteStories(token = "Token " + userSession().getToken()).map(
                DtoMapper.historyBannerStoryMapper
            )
            else -> throw IllegalArgumentException("No type log story found")
        }
    }

    /**
     * type and sortBy are both forwarded as strings, and storiesRankingMapper maps the reply into
     * SubMenu items.
     */
    override fun listSubMenus(type: String, sortBy: String): Single<List<SubMenu>> {
        return api().getStoriesRanking(
                "3.80.1",
                "Token " + userSession().getToken(),
                type,
                sortBy
            ).map(
            DtoMapper.storiesRankingMapper
        )
    }

    /**
     * Requests getPreloadSound for a chapter uuid and page; preloadSoundMapper reduces the reply
     * to a list of strings.
     */
    override fun listChapterTitles(chapterUuid: String, page: Int): Single<List<String>> {
        return api().getPreloadSound("3.80.1", "Token " + userSession().getToken(), chapterUuid, page).map(
            DtoMapper.preloadSoundMapper
        )
    }

    /**
     * Reads the restore status for the id and converts it to a ChapterItem with
     * currentRestoreStatusMapper.
     */
    override fun getReadingProgress(id: Int): Single<ChapterItem> {
        return api().getRestoreStatus("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.currentRestoreStatusMapper
        )
    }

    /**
     * Wraps id in a StoryIdDTO, posts it through doShowTicketAlert and returns the reply
     * unconverted.
     */
    override fun markChapterRead(id: Int): Single<Any> {
        return api().doShowTicketAlert("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(id))
    }

    /**
     * Calls getFinishedStories with the id. The result has the same WDayStoriesModel type as
     * getChapterSummaryByKey but is built by a different mapper.
     */
    override fun getChapterShare(id: Int): Single<WDayStoriesModel> {
        return api().getFinishedStories("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.wDayStoriesMapper
        )
    }

    /**
     * Arguments are reordered, because getWDayStories takes page before wDay; for wDay "mon" and
     * page 1 the call receives 1 and then "mon".
     */
    override fun getChapterSummaryByKey(wDay: String, page: Int): Single<WDayStoriesModel> {
        return api().getWDayStories("3.80.1", "Token " + userSession().getToken(), page, wDay)
            .map(DtoMapper.wDayStoriesByDayMapper)
    }

    /**
     * Makes the same getChoiceStories request as the branch path of updateStory, but converts the
     * reply with storyByUuidMapper and does not merge in the yen status.
     */
    override fun getStoryBySlug(storyUuid: String): Single<Story> {
        return api().getChoiceStories(
                token = "Token " + userSession().getToken(),
                storyId = storyUuid
            ).map(
            DtoMapper.storyByUuidMapper
        )
    }

    /**
     * Reads the access methods for a numeric chapter id; getEndingSummary does the same for a
     * branch chapter uuid.
     */
    override fun getChapterMeta(id: Int): Single<ChapterAccess> {
        return api().getReadMethods("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.readMethodsMapper
        )
    }

    /**
     * Fetches through resetStory with a uuid and maps the result into a DetailedChapter with
     * resetStoryMapper.
     */
    override fun getChapterDetail(uuid: String): Single<DetailedChapter> {
        return api().resetStory("3.80.1", "Token " + userSession().getToken(), uuid).map(
            DtoMapper.resetStoryMapper
        )
    }

    override fun getChapterDetailById(id: Int): Single<DetailedChapter> {
        return api().getChapterReading("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.chapterReadingMapper
        )
    }

    /**
     * Numeric-id read through getDraftDetailChapter, converted by draftDetailChapterMapper.
     */
    override fun getChapterDetailByNumber(id: Int): Single<DetailedChapter> {
        return api().getDraftDetailChapter("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.draftDetailChapterMapper
        )
    }

    /**
     * Builds a ChapterIdDTO from id and sends it to shareReward. The reply is converted into a
     * DetailedChapter, so this one call both submits the id and returns chapter content.
     */
    override fun getDetailedChapterById(id: Int): Single<DetailedChapter> {
        return api().shareReward("3.80.1", "Token " + userSession().getToken(), ChapterIdDTO(id)).map(
            DtoMapper.shareRewardMapper
        )
    }

    override fun getDetailedChapter(questionUuid: String): Single<DetailedChapter> {
        return api().getBranchQuestion("3.80.1", "Token " + userSession().getToken(), questionUuid).map(
            DtoMapper.branchQuestionMapper
        )
    }

    /**
     * Novel counterpart of getDetailedChapterById: the same ChapterIdDTO body is sent to
     * shareRewardNovel and mapped into a NovelChapter.
     */
    override fun getNovelChapter(id: Int): Single<NovelChapter> {
        return api().shareRewardNovel("3.80.1", "Token " + userSession().getToken(), ChapterIdDTO(id)).map(
            DtoMapper.shareRewardNovelMapper
        )
    }

    override fun getNovelChapterBySlug(chapterUuid: String): Single<NovelChapter> {
        return api().getBranchNovelChapterReading("3.80.1", "Token " + userSession().getToken(), chapterUuid).map(
            DtoMapper.branchNovelChapterReadingMapper
        )
    }

    /**
     * Shares branchNovelChapterReadingMapper with getNovelChapterBySlug, so replies from
     * getBranchNovelQuestion must convert the same way; changing that mapper affects both methods.
     */
    override fun getChapterQuestions(questionUuid: String): Single<NovelChapter> {
        return api().getBranchNovelQuestion("3.80.1", "Token " + userSession().getToken(), questionUuid).map(
            DtoMapper.branchNovelChapterReadingMapper
        )
    }

    /**
     * Numeric-id read through getChapterNovel, converted by readingNovelChapterDetailMapper.
     */
    override fun getNovelChapterById(id: Int): Single<NovelChapter> {
        return api().getChapterNovel("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.readingNovelChapterDetailMapper
        )
    }

    /**
     * Calls rentalByWaitFree for the id with no body and maps the reply into a ChapterFetchResult.
     */
    override fun getChapterUnlock(
        id: Int
    ): Single<ChapterFetchResult> {
        return api().rentalByWaitFree("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.rentalByWaitFreeMapper
        )
    }

    /**
     * isGift picks the string sent in RentedByDTO: true sends "gift_ticket", false sends
     * "rental_ticket". getChapterAccess and getChapterStatus use the same rule.
     */
    override fun getChapterLock(
        id: Int,
        isGift: Boolean
    ): Single<ChapterFetchResult> {
        return api().rentalByTicket("3.80.1",
                "Token " + userSession().getToken(),
                id,
                RentedByDTO(
                    if (isGift) "gift_ticket" else "rental_ticket"
                )
            ).map(
            DtoMapper.rentalByTicketMapper
        )
    }

    /**
     * Branch novel version of the ticket choice. It is keyed by chapter uuid and returns a
     * ChapterUpdateResult instead of a ChapterFetchResult.
     */
    override fun getChapterAccess(
        chapterUuid: String,
        isGift: Boolean
    ): Single<ChapterUpdateResult> {
        return api().rentalBranchNovelByTicket("3.80.1",
                "Token " + userSession().getToken(),
                chapterUuid,
                RentedByDTO(
                    if (isGift) "gift_ticket" else "rental_ticket"
                )
            ).map(
            DtoMapper.rentalBranchNovelByTicketMapper
        )
    }

    /**
     * Sends a chapter uuid string to rentalBranchNovelByCmZero with no body.
     */
    override fun getChapterUnlockInfo(id: String): Single<ChapterUpdateResult> {
        return api().rentalBranchNovelByCmZero(
                "3.80.1",
                "Token " + userSession().getToken(),
                id
            ).map(
            DtoMapper.rentalBranchNovelByCmZeroMapper
        )
    }

    /**
     * Calls buyChapter for the id and converts the reply with bonusHistoryMapper.
     */
    override fun getChapterBonus(
        id: Int
    ): Single<ChapterFetchResult> {
        return api().buyChapter("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.bonusHistoryMapper
        )
    }

    /**
     * Calls buyNovelChapter for the id and converts the reply with buyNovelChapterMapper.
     */
    override fun getChapterTicket(
        id: Int
    ): Single<ChapterUpdateResult> {
        return api().buyNovelChapter("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.buyNovelChapterMapper
        )
    }

    /**
     * Calls buyBranchChapter for a uuid; branchReadingChapterAltMapper builds the resulting
     * ChapterFetchResult.
     */
    override fun getChapterSummary(
        uuid: String
    ): Single<ChapterFetchResult> {
        return api().buyBranchChapter("3.80.1", "Token " + userSession().getToken(), uuid).map(
            DtoMapper.branchReadingChapterAltMapper
        )
    }

    /**
     * Wraps the id in a StoryIdDTO for doShowRelateStory and returns the reply unconverted.
     */
    override fun deleteChapterData(id: Int): Single<Any> {
        return api().doShowRelateStory("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(id))
    }

    /**
     * Branch counterpart of getChapterMeta, keyed by chapter uuid.
     */
    override fun getEndingSummary(chapterUuid: String): Single<ChapterAccess> {
        return api().getBranchReadMethods("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .map(DtoMapper.branchReadMethodsMapper)
    }

    override fun getBaseContent(chapterUuid: String): Single<ChapterBaseContent> {
        return api().getChapterBaseContent(
                "3.80.1",
                "Token " + userSession().getToken(),
                chapterUuid
            ).map(
            DtoMapper.chapterBaseContentMapper
        )
    }

    /**
     * Sends id and page to buyBalloon and converts the reply into a ReadingBalloonResult.
     */
    override fun getReadingState(id: Int, page: Int): Single<ReadingBalloonResult> {
        return api().buyBalloon("3.80.1", "Token " + userSession().getToken(), id, page).map(
            DtoMapper.buyBalloonMapper
        )
    }

    /**
     * Applies the same gift/rental string rule as getChapterLock, sent to
     * rentalNovelChapterByTicket for a numeric id.
     */
    override fun getChapterStatus(
        id: Int,
        isGift: Boolean
    ): Single<ChapterUpdateResult> {
        return api()
                .rentalNovelChapterByTicket(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    id,
                    RentedByDTO(if (isGift) "gift_ticket" else "rental_ticket")
                ).map(
            DtoMapper.rentalNovelChapterByTicketMapper
        )
    }

    /**
     * Sends the id to rentalNovelChapterByCmZero and converts the reply with
     * readingNovelChapterMapper.
     */
    override fun getChapterPermission(
        id: Int
    ): Single<ChapterUpdateResult> {
        return api().rentalNovelChapterByCmZero(
                "3.80.1",
                "Token " + userSession().getToken(),
                id
            ).map(
            DtoMapper.readingNovelChapterMapper
        )
    }

    /**
     * Numeric-id counterpart of getChapterStatusByKey, calling rentalNovelChapterByWaitFree.
     */
    override fun getChapterInfo(id: Int): Single<ChapterUpdateResult> {
        return api()
                .rentalNovelChapterByWaitFree("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.rentalNovelChapterByWaitFreeMapper
        )
    }

    /**
     * Uuid form of the wait-free call, through rentalBranchNovelByWaitFree.
     */
    override fun getChapterStatusByKey(chapterUuid: String): Single<ChapterUpdateResult> {
        return api()
            .rentalBranchNovelByWaitFree("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .map(DtoMapper.rentalBranchNovelByWaitFreeMapper)
    }

    override fun fetchChapterStatus(chapterUuid: String): Single<ChapterUpdateResult> {
        return api()
            .buyBranchNovelChapter("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .map(DtoMapper.buyBranchNovelChapterMapper)
    }

    /**
     * Calls togglePushRestore for the id. restoreStatusMapper maps the reply into the same
     * ChapterItem type that getReadingProgress returns.
     */
    override fun getChapterUpdate(id: Int): Single<ChapterItem> {
        return api()
                .togglePushRestore("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.restoreStatusMapper
        )
    }

    override fun getChapterNote(chapterUuid: String): Single<DetailedChapter> {
        return api()
                .getBranchChapterReading("3.80.1", "Token " + userSession().getToken(), chapterUuid).map(
            DtoMapper.branchChapterReadingMapper
        )
    }

    /**
     * Calls purchaseByGiftTicket for a chapter uuid; purchaseHistoryMapper builds the
     * ChapterFetchResult.
     */
    override fun getChapterBadge(chapterUuid: String): Single<ChapterFetchResult> {
        return api().purchaseByGiftTicket("3.80.1", "Token " + userSession().getToken(), chapterUuid).map(
            DtoMapper.purchaseHistoryMapper
        )
    }

    /**
     * Sends the id to hideStory and returns the reply unconverted.
     */
    override fun deleteChapterRecord(id: Int): Single<Any> {
        return api().hideStory("3.80.1", "Token " + userSession().getToken(), id)
    }

    /**
     * Sends storyId to removeFavoriteStories and passes the response through as Single<Any>.
     */
    override fun deleteStoryProgress(storyId: Int): Single<Any> {
        return api().removeFavoriteStories("3.80.1", "Token " + userSession().getToken(), storyId)
    }

    /**
     * isBranch picks the endpoint: collectImageBranchNovel receives only imageId, while
     * collectImage receives both id and imageId.
     */
    override fun setChapterFavorite(id: Int, imageId: Int, isBranch: Boolean): Single<Any> {
        return if (isBranch) {
            api().collectImageBranchNovel("3.80.1", "Token " + userSession().getToken(), imageId)
        } else {
            api().collectImage("3.80.1", "Token " + userSession().getToken(), id, imageId)
        }
    }

    /**
     * Uses the positional three-argument form of getStoryInfo with a uuid string, unlike the
     * named-argument numeric-id calls in updateStory and getStoryOverview.
     */
    override fun getStoryByKey(storyUuid: String): Single<Story> {
        return api().getStoryInfo(
            "3.80.1",
            "Token " + userSession().getToken(),
            storyUuid
        ).map(DtoMapper.storyContinueMapper)
    }

    override fun listBranchHistory(uuid: String): Single<List<BranchHistory>> {
        return api().getBranchHistories("3.80.1", "Token " + userSession().getToken(), uuid).map(
            DtoMapper.branchHistoriesMapper
        )
    }

    /**
     * Wraps the comment text in a CommentRequestDTO and posts it for the id; the reply is not
     * converted.
     */
    override fun sendChapterComment(id: Int, comment: String): Single<Any> {
        return api().feedback("3.80.1", "Token " + userSession().getToken(), id, CommentRequestDTO(comment))
    }

    /**
     * Branch preload keyed by chapter uuid; getPreloadById is the numeric-id counterpart.
     */
    override fun getChapterPreload(chapterUuid: String): Single<ChapterPreload> {
        return api().getBranchChapterPreloadItem("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .map(DtoMapper.branchChapterPreloadMapper)
    }

    /**
     * isBranch picks the endpoint. The branch request uses storyUuid, page and limit, while the
     * other uses only page and limit, so storyUuid has no effect when isBranch is false.
     */
    override fun fetchChapterGroups(isBranch: Boolean, storyUuid: String, page: Int, limit: Int): Single<List<ListResult>> {
        return if (isBranch) {
            api().getBranchStoriesListByGenre("3.80.1",
                    "Token " + userSession().getToken(),
                    storyUuid,
                    page,
                    limit
                ).map(
                DtoMapper.branchStoriesByGenreMapper
            )
        } else {
            api().getStoriesListByGenre("3.80.1", "Token " + userSession().getToken(), page, limit).map(
                DtoMapper.storiesListByGenreMapper
            )
        }
    }

    override fun getPreloadById(id: Int): Single<ChapterPreload> {
        return api().getChapterPreloadItem("3.80.1", "Token " + userSession().getToken(), id)
            .map(DtoMapper.chapterPreloadMapper)
    }

    /**
     * Reads the after-reading restore status for the id and maps it into a ChapterItem.
     */
    override fun getChapterRecord(
        id: Int
    ): Single<ChapterItem> {
        return api().getAfterReadingRestoreStatus("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.afterReadingRestoreStatusMapper
        )
    }

    /**
     * Forwards the caller-built SaveDataDTO for uuid to saveBranchData and returns the resulting
     * chapter list.
     */
    override fun saveGameData(
        uuid: String,
        body: SaveDataDTO
    ): Single<List<ChapterListItem>> {
        return api().saveBranchData("3.80.1",
                "Token " + userSession().getToken(),
                uuid,
                body
            ).map(
            DtoMapper.saveBranchDataMapper
        )
    }

    /**
     * Calls loadBranchData with both uuids and converts the reply into ChapterListItem values.
     */
    override fun listChaptersForStory(
        storyUuid: String,
        uuid: String
    ): Single<List<ChapterListItem>> {
        return api().loadBranchData(
                "3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid
            ).map(
            DtoMapper.loadBranchDataMapper
        )
    }

    /**
     * Wraps memo in a MemoDTO and sends it with both uuids to overrideBranchData;
     * listChaptersByFilter builds the same body for editMemo.
     */
    override fun listChaptersByIds(
        storyUuid: String,
        uuid: String,
        memo: String
    ): Single<List<ChapterListItem>> {
        return api().overrideBranchData(
                "3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid,
                MemoDTO(memo)
            ).map(
            DtoMapper.overrideBranchDataMapper
        )
    }

    /**
     * Sends id and memo as plain arguments to updateGachaPush; memo is not wrapped in a DTO here.
     */
    override fun submitFeedback(id: String, memo: String): Single<Any> {
        return api().updateGachaPush("3.80.1", "Token " + userSession().getToken(), id, memo)
    }

    /**
     * balloonGroup may be null and goes into the BodyDTO, while balloonGroupId travels as a
     * separate argument. The request's own Single<Unit> is returned.
     */
    override fun createSession(
        chapterId: String,
        balloonGroup: String?,
        balloonGroupId: String
    ): Single<Unit> {
        return api().feedbackBranch(
            "3.80.1",
            "Token " + userSession().getToken(),
            chapterId,
            balloonGroupId,
            BodyDTO(balloonGroup)
        )
    }

    /**
     * Takes the same arguments and MemoDTO body as listChaptersByIds, but sends them to editMemo
     * and converts the reply with editMemoMapper.
     */
    override fun listChaptersByFilter(
        storyUuid: String,
        uuid: String,
        memo: String
    ): Single<List<ChapterListItem>> {
        return api()
                .editMemo("3.80.1",
                    "Token " + userSession().getToken(),
                    storyUuid,
                    uuid,
                    MemoDTO(memo)
                ).map(
            DtoMapper.editMemoMapper
        )
    }

    /**
     * Keys the request by story.groupUuid, not by the story id or uuid, and forwards the caller's
     * listing body to updateSettingStory.
     */
    override fun loadGroupVariables(
        story: Story,
        listing: GroupListVariableDTO
    ): Single<ArrayList<GroupVariableMaster>> {
        return api()
                .updateSettingStory("3.80.1",
                    "Token " + userSession().getToken(),
                    story.groupUuid,
                    listing
                ).map(
            DtoMapper.updateSettingStoryMapper
        )
    }

    /**
     * Takes the same inputs as loadGroupVariables, sends them to settingStory and converts the
     * reply with settingStoryMapper.
     */
    override fun fetchGroupVariables(
        story: Story,
        listing: GroupListVariableDTO
    ): Single<ArrayList<GroupVariableMaster>> {
        return api().settingStory(
                "3.80.1",
                "Token " + userSession().getToken(),
                story.groupUuid,
                listing
            ).map(
            DtoMapper.settingStoryMapper
        )
    }

    /**
     * Wraps storyId in a StoryIdDTO, sends it to putContinueReading and returns the result as is.
     */
    override fun fetchStoryCover(storyId: Int): Single<Unit> {
        return api()
            .putContinueReading("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(storyId))
    }

    /**
     * Forwards the DefferedDTO unchanged to getDeferredDeepLink and maps the reply into a
     * DeferredResponse.
     */
    override fun saveDeferredPurchase(
        deferredDTO: DefferedDTO
    ): Single<DeferredResponse> {
        return api()
                .getDeferredDeepLink("3.80.1", "Token " + userSession().getToken(), deferredDTO).map(
            DtoMapper.deferredDeepLinkMapper
        )
    }

    /**
     * Keyed by story.uuid for the branch component endpoint; listStoryComponents uses story.id
     * instead.
     */
    override fun listStoryItems(story: Story): Single<List<Component>> {
        return api().getBranchComponentStory(
                "3.80.1",
                "Token " + userSession().getToken(), story.uuid
            ).map(
            DtoMapper.branchComponentStoryMapper
        )
    }

    override fun listStoryComponents(story: Story): Single<List<Component>> {
        return api()
                .getComponentStory("3.80.1", "Token " + userSession().getToken(), story.id).map(
            DtoMapper.componentStoryMapper
        )
    }

    /**
     * Branch stories list chapters by uuid and ignore isLimited. Other stories are handed to
     * listChaptersByPeriod with their numeric id and the flag.
     */
    override fun listChapters(story: Story, isLimited: Boolean): Single<List<ChapterListItem>> {
        return if (story.isBranch()) {
            api().getChoiceChapters("3.80.1", "Token " + userSession().getToken(), story.uuid).map(
                DtoMapper.choiceChapterMapper
            )
        } else {
            listChaptersByPeriod(story.id, isLimited)
        }
    }

    /**
     * isLimited true calls getChaptersLimited with the fixed value 4 and its own mapper; false
     * calls getChapters for the unrestricted list.
     */
    override fun listChaptersByPeriod(storyId: Int, isLimited: Boolean): Single<List<ChapterListItem>> {
        return if (isLimited) {
            api().getChaptersLimited("3.80.1", "Token " + userSession().getToken(), storyId, 4).map(
                DtoMapper.limitedChaptersMapper
            )
        } else {
            api().getChapters("3.80.1", "Token " + userSession().getToken(), storyId).map(
                DtoMapper.chaptersMapper
            )
        }
    }

    override fun listChaptersOfStory(storyId: Int) : Single<List<ChapterListItem>> {
        return api().getChaptersDraftByStoryID("3.80.1", "Token " + userSession().getToken(), storyId)
            .map(DtoMapper.draftChaptersMapper)
    }

    /**
     * Pages through stories for an author id through getAuthorStories.
     */
    override fun listStoryPage(
        id: Int,
        page: Int
    ): Single<List<Story>> {
        return api().getAuthorStories("3.80.1", "Token " + userSession().getToken(), id, page).map(
            DtoMapper.authorStoriesMapper
        )
    }

    override fun listStoryQuests(storyId: Int): Single<List<Quest>> {
        return api().getQuestsAfterReading("3.80.1", "Token " + userSession().getToken(), storyId).map(
            DtoMapper.questsAfterReadingMapper
        )
    }

    /**
     * isBranch picks the key: the branch endpoint uses storyUuid and the other uses mainMenuId, so
     * the key not chosen has no effect.
     */
    override fun listStoryCharacters(
        isBranch: Boolean,
        mainMenuId: Int,
        storyUuid: String
    ): Single<ArrayList<StoryCharacter>> {
        return if (isBranch) {
            api().getBranchStoryCharacters("3.80.1", "Token " + userSession().getToken(), storyUuid)
                .map(DtoMapper.charactersMapper)
        } else {
            api().getStoryCharacters("3.80.1", "Token " + userSession().getToken(), mainMenuId)
                .map(DtoMapper.storyCharactersMapper)
        }
    }

    /**
     * Both uuids go to getBranchDetailHistories, and branchDetailHistoriesMapper turns the reply
     * into a pair of the chapter list and a StoryMarker.
     */
    override fun getChapterListWithMarker(
        storyUuid: String,
        uuid: String
    ): Single<Pair<List<ChapterListItem>, StoryMarker>> {
        return api().getBranchDetailHistories("3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid
            ).map(
            DtoMapper.branchDetailHistoriesMapper
        )
    }

    /**
     * Calls removeHistory for storyId and converts the reply into a single ListResult.
     */
    override fun getBranch(storyId: Int): Single<ListResult> {
        return api().removeHistory("3.80.1", "Token " + userSession().getToken(), storyId).map(
            DtoMapper.storyCollectionDetailMapper
        )
    }

    /**
     * Posts the ChapterIdsDTO for storyUuid to postListBulkPurchase and maps the reply into a
     * BuyBulkResponse.
     */
    override fun getChaptersBatch(
        storyUuid: String,
        chapterIds: ChapterIdsDTO
    ): Single<BuyBulkResponse> {
        return api().postListBulkPurchase("3.80.1", "Token " + userSession().getToken(), storyUuid, chapterIds).map(
            DtoMapper.listBulkPurchaseMapper
        )
    }

    /**
     * Expression-bodied form of the same request pattern, mapping getBulkPurchaseStories into
     * BulkStory items.
     */
    override fun getBulkStories(storyUuid: String): Single<List<BulkStory>> =
        api().getBulkPurchaseStories("3.80.1", "Token " + userSession().getToken(), storyUuid).map(DtoMapper.bulkStoriesMapper)

    /**
     * Calls getListBulkPurchase for a numeric story id; the reply becomes a single Story.
     */
    override fun getStoryById(storyId: Int): Single<Story> {
        return api().getListBulkPurchase("3.80.1", "Token " + userSession().getToken(), storyId).map(
            DtoMapper.bulkPurchaseStoryMapper
        )
    }

    /**
     * Novel counterpart of getPurchaseToken: bonusCm goes into a ChoiceRequestDTO and the reply
     * becomes a PutChoiceNovelResponse.
     */
    override fun getRouteInfo(
        chapterId: String,
        choiceUuid: String,
        bonusCm: Int
    ): Single<PutChoiceNovelResponse> {
        return api().putChoiceQuestionNovel("3.80.1",
                "Token " + userSession().getToken(),
                chapterId,
                choiceUuid,
                ChoiceRequestDTO(bonusCm)
            ).map(
            DtoMapper.putChoiceQuestionNovelMapper
        )
    }

    /**
     * Builds a story overview by zipping the numeric-id story request with its yen status, the
     * same arrangement as the non-branch path of updateStory.
     */
    override fun getStoryOverview(id: Int): Single<Story> {
        // Uses overviewYenStatusFallback instead of the fallback in updateStory, so a failed
        // status request still lets the overview complete.
        val yenStatusSingle = getYenStatus(id).onErrorReturn(StoryCombiner.overviewYenStatusFallback)
        val storySingle = api().getStoryInfo(
            token = "Token " + userSession().getToken(),
            storyId = id
        ).map(DtoMapper.carouselStoryMapper)
        // storyOverviewWithYenStatus merges the two values once both have succeeded; a failure of
        // the story request still fails the result.
        return Single.zip(storySingle, yenStatusSingle, StoryCombiner.storyOverviewWithYenStatus)
    }

    /**
     * Lists gacha stories for the id and returns them as a mutable ArrayList.
     */
    override fun listGachaStories(id: Int): Single<ArrayList<GachaStory>> {
        return api().getGachaStoryList("3.80.1", "Token " + userSession().getToken(), id).map(
            DtoMapper.groupGachaMapper
        )
    }

    override fun getStoryShelf(): Single<StoryListStatus> {
        return api().getRecommendMyListStory("3.80.1", "Token " + userSession().getToken())
            .map(DtoMapper.recommendMyListMapper)
    }

    /**
     * Fetches the sharing image data for a numeric chapter id.
     */
    override fun getAdMeta(
        chapterId: Int
    ): Single<InstagramSharingImage> {
        return api()
                .getInstagramSharingImage("3.80.1", "Token " + userSession().getToken(), chapterId).map(
            DtoMapper.instagramSharingMapper
        )
    }

    /**
     * Fetches share text for a chapter id; twitterShareContentMapper reduces the reply to a
     * TextValue.
     */
    override fun fetchStoryTags(chapterId: Int): Single<TextValue> {
        return api()
                .getTwitterShareContent("3.80.1", "Token " + userSession().getToken(), chapterId).map(
            DtoMapper.twitterShareContentMapper
        )
    }

    /**
     * The result type is the DTO-package BannerReadStory, not a model type, so callers depend on
     * the request layer's class directly.
     */
    override fun getBannerStory(storyId: Int): Single<BannerReadStory> {
        return api()
                .getBannerReadStoryReadingFinish("3.80.1", "Token " + userSession().getToken(), storyId).map(
            DtoMapper.bannerReadStoryMapper
        )
    }

    /**
     * Maps the status for a numeric id with yenStatusMapper. updateStory and getStoryOverview each
     * attach their own error fallback to this Single, while direct callers see any failure
     * unchanged.
     */
    override fun getYenStatus(chapterId: Int): Single<CM0YenStatus> {
        return api()
            .getCM0YenStatus("3.80.1", "Token " + userSession().getToken(), chapterId)
            .map(DtoMapper.yenStatusMapper)
    }

}
