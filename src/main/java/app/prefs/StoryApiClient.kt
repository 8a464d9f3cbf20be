package app.prefs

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
import lh.s_2
import qi.j_2
import qi.x_2
import zh.h_2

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
 * Every request here sends the literal "3.80.1" and an authorization value of "Token " followed by
 * userSession().getToken(). That string is built once, when the method is called, because Kotlin
 * evaluates arguments eagerly. A value returned here therefore carries the token read at call
 * time. Changing the version means editing each call, since the literal is repeated rather than
 * shared.
 */
class StoryApiClient : BaseSession(), StoryApi {

    override fun setStoryRating(id: Int, rating: Int): s_2<Any> {
        return api().doShowQuestToast("3.80.1", "Token " + userSession().getToken(), id, rating)
    }

    /**
     * id is sent as its decimal text, for example 42 becomes "42".
     */
    override fun getChapterTrial(id: Int): s_2<CommercialStories> {
        return h_2(
            api().getCommercialListStory("3.80.1", "Token " + userSession().getToken(), id.toString()),
            DtoMapper.commercialStoriesMapper
        )
    }

    override fun listGroupVariables(groupKey: String): s_2<ArrayList<GroupVariableMaster>> {
        return h_2(
            api().randomVariable("3.80.1", "Token " + userSession().getToken(), groupKey),
            DtoMapper.variableListMapper
        )
    }

    override fun getChapterSettings(uuid: String): s_2<CoverStories> {
        return h_2(
            api().getCoverStories("3.80.1", "Token " + userSession().getToken(), uuid),
            DtoMapper.coverStoriesMapper
        )
    }

    /**
     * The caller builds the ChapterIdDTO body. This method forwards it unchanged.
     */
    override fun unlockChapter(body: ChapterIdDTO): s_2<ChapterFetchResult> {
        return h_2(
            api().getChapterRental(
                "3.80.1",
                "Token " + userSession().getToken(),
                body
            ),
            DtoMapper.chapterRentalMapper
        )
    }

    override fun getPurchaseInfo(key: String): s_2<RelateStory> {
        return h_2(
            api().getRelateStory("3.80.1", "Token " + userSession().getToken(), key),
            DtoMapper.relateStoryMapper
        )
    }

    override fun getUserRelatedContent(chapterUuid: String): s_2<ChaptersUserRelatedContent> {
        return api().getChapterUserRelatedContent("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .f(DtoMapper.chapterUserRelatedMapper)
    }

    override fun getPurchaseToken(
        chapterUuid: String,
        choiceUuid: String,
        bonusCm: Int
    ): s_2<PutChoiceResponse> {
        // bonusCm travels in the body as ChoiceRequestDTO, and both uuids are separate arguments.
        // getRouteInfo sends the same body shape to putChoiceQuestionNovel.
        return api().putChoiceQuestion(
            "3.80.1",
            "Token " + userSession().getToken(),
            chapterUuid,
            choiceUuid,
            ChoiceRequestDTO(bonusCm)
        )
            .f(DtoMapper.putChoiceQuestionMapper)
    }

    override fun updateStory(story: Story): s_2<Story> {
        // Built before the branch check so both paths share one yen status request. It always uses
        // story.id, even for branch stories whose body is fetched by uuid below.
        val yenStatusSingle = getYenStatus(story.id).h(StoryCombiner.yenStatusFallback)
        // Branch stories are fetched by uuid through the draft request, and all others by numeric
        // id. Each path has its own mapper and StoryCombiner function, so adding a story kind
        // needs both a fetch and a combiner.
        if (story.isBranch()) {
            val branchStory = h_2(
                api().getDraftByUUID(
                    token = "Token " + userSession().getToken(),
                    storyUuid = story.uuid
                ),
                DtoMapper.branchStoryUpdateMapper
            )
            // Joins the branch story with the yen status built above, using
            // StoryCombiner.branchStoryWithYenStatus.
            return s_2.m(branchStory, yenStatusSingle, StoryCombiner.branchStoryWithYenStatus)
        } else {
            val storyInfo = h_2(
                api().getStoryInfoById(
                    token = "Token " + userSession().getToken(),
                    storyId = story.id
                ),
                DtoMapper.storyUpdateMapper
            )
            // Joins the story with the same yen status request, using
            // StoryCombiner.storyWithYenStatus.
            return s_2.m(storyInfo, yenStatusSingle, StoryCombiner.storyWithYenStatus)
        }
    }

    override fun getEndingMessage(storyId: String): s_2<ReachedEndingMessageDetail> {
        return h_2(
            api().getEndingNovelStory("3.80.1", "Token " + userSession().getToken(), storyId),
            DtoMapper.reachedEndingMapper
        )
    }

    override fun listEvents(type: String): s_2<List<BookshelfTicket>> {
        return api()
            .getGiftOrGachaTicket("3.80.1", "Token " + userSession().getToken(), type)
            .f(DtoMapper.giftOrGachaTicketMapper)
    }

    override fun getAdvertisement(id: Int): s_2<DetailAdvertisement> {
        return api().getAdvertisement("3.80.1", "Token " + userSession().getToken(), id)
            .f(DtoMapper.detailAdvertisementMapper)
    }

    override fun getBranchAdvertisement(chapterUuid: String): s_2<DetailAdvertisement> {
        return h_2(
            api()
                .getBranchNovelAdvertisement(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    chapterUuid
                ),
            DtoMapper.advertisementMapper
        )
    }

    /**
     * A null chapterId is not left out of the request. It is sent as the four-letter text "null",
     * so the server always gets a string in that slot.
     */
    override fun getStoryFilter(chapterId: String?): s_2<ProductRef> {
        return h_2(
            api()
                .getForceUpdate("3.80.1", "Token " + userSession().getToken(), chapterId ?: "null"),
            DtoMapper.forceUpdateMapper
        )
    }

    override fun sendReadEvent(id: Int, advertisingId: Int): s_2<Any> {
        // advertisingId is wrapped in AdvertisementIdDTO for the body, and id is a separate
        // argument. postChapterRating sends the same pair to the deep-link endpoint.
        return api().sendAdvertisingIdAfterDisplay(
            "3.80.1",
            "Token " + userSession().getToken(),
            id,
            AdvertisementIdDTO(advertisingId)
        )
    }

    override fun postChapterRating(id: Int, advertisingId: Int): s_2<Any> {
        // Same arguments as sendReadEvent. Only the endpoint differs.
        return api().sendAdvertisingIdAfterClickDeepLink(
            "3.80.1",
            "Token " + userSession().getToken(),
            id,
            AdvertisementIdDTO(advertisingId)
        )
    }

    override fun getAppConfig(): s_2<NewUserRecommend> {
        return h_2(
            api().getNewUserRecommend("3.80.1", "Token " + userSession().getToken()),
            DtoMapper.newUserRecommendMapper
        )
    }

    override fun getStoryState(id: Int, isBookmarked: Boolean): s_2<Story> {
        // isBookmarked travels in FavoriteStoriesNotificationDTO, and id is a separate argument.
        // The response is mapped with storyMapper.
        return h_2(
            api()
                .addFavoriteStories(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    id,
                    FavoriteStoriesNotificationDTO(isBookmarked)
                ),
            DtoMapper.storyMapper
        )
    }

    override fun getStoryConfig(): s_2<SuggestSearch> {
        return h_2(
            api().getSuggestSearch("3.80.1", "Token " + userSession().getToken()),
            DtoMapper.suggestSearchMapper
        )
    }

    override fun getStoryMenu(): s_2<ComebackRecommend> {
        return h_2(
            api().getComebackRecommend(
                "3.80.1",
                "Token " + userSession().getToken()
            ),
            DtoMapper.comebackRecommendMapper
        )
    }

    override fun getStoryFeature(): s_2<ContinueReadingModal> {
        return h_2(
            api().getContinueReadingModal(
                "3.80.1",
                "Token " + userSession().getToken()
            ),
            DtoMapper.continueReadingModalMapper
        )
    }

    /**
     * Same banner request as listStoriesByAuthor(1), with no "3.80.1" argument. Only the mapper
     * differs, so both read one response shape.
     */
    override fun listAllStories(): s_2<List<Story>> {
        return h_2(
            api().getListBannerStory(token = "Token " + userSession().getToken()),
            DtoMapper.listBannerStoryMapper
        )
    }

    override fun listStoryCategories(): s_2<List<NotificationItem>> {
        return h_2(
            api().getNotificationPeep(
                "3.80.1",
                "Token " + userSession().getToken()
            ),
            DtoMapper.notificationPeepMapper
        )
    }

    override fun getStory(id: Int): s_2<Story> {
        return h_2(
            api().getDraftStoryInfo("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.carouselMapper
        )
    }

    override fun getCharacterInfo(path: String, page: Int): s_2<GenreStories> {
        return h_2(
            api().getAllStoriesByGenre("3.80.1", "Token " + userSession().getToken(), path, page),
            DtoMapper.genreStoriesMapper
        )
    }

    override fun getSaveSlot(tagId: Int, page: Int): s_2<StoryRelatedTagResponse> {
        return h_2(
            api().getRelatedTagStory("3.80.1", "Token " + userSession().getToken(), tagId, page),
            DtoMapper.relatedTagMapper
        )
    }

    override fun getAuthorInfo(id: Int): s_2<AuthorInfo> {
        return h_2(
            api().getAuthorInformation("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.authorMapper
        )
    }

    override fun listBookmarks(type: String, page: Int): s_2<List<ListResult>> {
        // page is sent as text, for example 2 becomes "2". type goes through unchanged.
        return h_2(
            api().getStoriesByGenre("3.80.1", "Token " + userSession().getToken(), type, page.toString()),
            DtoMapper.storyCollectionsMapper
        )
    }

    override fun listStoriesByAuthor(id: Int): s_2<List<Story>> {
        // The id selects a source here, not a story. 0 reads history stories, and 1 reads the
        // banner list through historyBannerStoryMapper. Any other value throws
        // IllegalArgumentException while this method runs, before anything is returned, so callers
        // must guard the call itself.
        return when (id) {
            0 -> h_2(
                api().getHistoryStories("3.80.1", "Token " + userSession().getToken()),
                DtoMapper.storyCollectionMapper
            )
            // Reuses the banner request from listAllStories, but maps it with
            // historyBannerStoryMapper.
            1 -> h_2(
                api().getListBannerStory(token = "Token " + userSession().getToken()),
                DtoMapper.historyBannerStoryMapper
            )
            else -> throw IllegalArgumentException("No type log story found")
        }
    }

    override fun listSubMenus(type: String, sortBy: String): s_2<List<SubMenu>> {
        return h_2(
            api().getStoriesRanking(
                "3.80.1",
                "Token " + userSession().getToken(),
                type,
                sortBy
            ),
            DtoMapper.storiesRankingMapper
        )
    }

    override fun listChapterTitles(chapterUuid: String, page: Int): s_2<List<String>> {
        return h_2(
            api().getPreloadSound("3.80.1", "Token " + userSession().getToken(), chapterUuid, page),
            DtoMapper.preloadSoundMapper
        )
    }

    override fun getReadingProgress(id: Int): s_2<ChapterItem> {
        return h_2(
            api().getRestoreStatus("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.currentRestoreStatusMapper
        )
    }

    override fun markChapterRead(id: Int): s_2<Any> {
        // The id goes in a StoryIdDTO body. deleteChapterData and fetchStoryCover use the same
        // wrapping.
        return api().doShowTicketAlert("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(id))
    }

    override fun getChapterShare(id: Int): s_2<WDayStoriesModel> {
        return h_2(
            api().getFinishedStories("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.wDayStoriesMapper
        )
    }

    override fun getWDayStories(wDay: String, page: Int): s_2<WDayStoriesModel> {
        // The api method takes page before wDay, the reverse of this method's parameter order.
        return api().getWDayStories("3.80.1", "Token " + userSession().getToken(), page, wDay)
            .f(DtoMapper.wDayStoriesByDayMapper)
    }

    override fun getStoryBySlug(storyUuid: String): s_2<Story> {
        // Same draft request as the branch path of updateStory, but mapped with storyByUuidMapper
        // and not combined with yen status.
        return h_2(
            api().getDraftByUUID(
                token = "Token " + userSession().getToken(),
                storyUuid = storyUuid
            ),
            DtoMapper.storyByUuidMapper
        )
    }

    override fun getChapterMeta(id: Int): s_2<ChapterAccess> {
        return h_2(
            api().getReadMethods("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.readMethodsMapper
        )
    }

    override fun getChapterDetail(uuid: String): s_2<DetailedChapter> {
        return h_2(
            api().resetStory("3.80.1", "Token " + userSession().getToken(), uuid),
            DtoMapper.resetStoryMapper
        )
    }

    override fun getChapterDetailById(id: Int): s_2<DetailedChapter> {
        return h_2(
            api().getChapterReading("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.chapterReadingMapper
        )
    }

    override fun getChapterDetailByNumber(id: Int): s_2<DetailedChapter> {
        return h_2(
            api().getDraftDetailChapter("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.draftDetailChapterMapper
        )
    }

    override fun getDetailedChapterById(id: Int): s_2<DetailedChapter> {
        // The numeric id is wrapped in ChapterIdDTO and sent as a body, not passed as a bare
        // argument.
        return h_2(
            api().shareReward("3.80.1", "Token " + userSession().getToken(), ChapterIdDTO(id)),
            DtoMapper.shareRewardMapper
        )
    }

    override fun getDetailedChapter(questionUuid: String): s_2<DetailedChapter> {
        return h_2(
            api().getBranchQuestion("3.80.1", "Token " + userSession().getToken(), questionUuid),
            DtoMapper.branchQuestionMapper
        )
    }

    override fun getNovelChapter(id: Int): s_2<NovelChapter> {
        // Same ChapterIdDTO wrapping as getDetailedChapterById, sent to the novel endpoint with
        // its own mapper.
        return h_2(
            api().shareRewardNovel("3.80.1", "Token " + userSession().getToken(), ChapterIdDTO(id)),
            DtoMapper.shareRewardNovelMapper
        )
    }

    override fun getNovelChapterBySlug(chapterUuid: String): s_2<NovelChapter> {
        return h_2(
            api().getBranchNovelChapterReading("3.80.1", "Token " + userSession().getToken(), chapterUuid),
            DtoMapper.branchNovelChapterReadingMapper
        )
    }

    override fun getNovelChapterById(id: Int): s_2<NovelChapter> {
        return h_2(
            api().getChapterNovel("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.readingNovelChapterDetailMapper
        )
    }

    override fun getChapterUnlock(
        id: Int
    ): s_2<ChapterFetchResult> {
        return h_2(
            api().rentalByWaitFree("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.rentalByWaitFreeMapper
        )
    }

    override fun getChapterLock(
        id: Int,
        isGift: Boolean
    ): s_2<ChapterFetchResult> {
        // isGift picks the ticket kind sent in RentedByDTO: true sends "gift_ticket" and false
        // sends "rental_ticket". The same mapping is written out again in getChapterAccess and
        // getChapterStatus, so a new kind has to be added in all three.
        return h_2(
            api().rentalByTicket("3.80.1",
                "Token " + userSession().getToken(),
                id,
                RentedByDTO(
                    if (isGift) "gift_ticket" else "rental_ticket"
                )
            ),
            DtoMapper.rentalByTicketMapper
        )
    }

    override fun getChapterAccess(
        chapterUuid: String,
        isGift: Boolean
    ): s_2<ChapterUpdateResult> {
        return h_2(
            api().rentalBranchNovelByTicket("3.80.1",
                "Token " + userSession().getToken(),
                chapterUuid,
                RentedByDTO(
                    if (isGift) "gift_ticket" else "rental_ticket"
                )
            ),
            DtoMapper.rentalBranchNovelByTicketMapper
        )
    }

    override fun getChapterUnlockInfo(id: String): s_2<ChapterUpdateResult> {
        return h_2(
            api().rentalBranchNovelByCmZero(
                "3.80.1",
                "Token " + userSession().getToken(),
                id
            ),
            DtoMapper.rentalBranchNovelByCmZeroMapper
        )
    }

    override fun getChapterBonus(
        id: Int
    ): s_2<ChapterFetchResult> {
        return h_2(
            api().buyChapter("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.bonusHistoryMapper
        )
    }

    override fun getChapterTicket(
        id: Int
    ): s_2<ChapterUpdateResult> {
        return h_2(
            api().buyNovelChapter("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.buyNovelChapterMapper
        )
    }

    override fun getChapterSummary(
        uuid: String
    ): s_2<ChapterFetchResult> {
        return h_2(
            api().buyBranchChapter("3.80.1", "Token " + userSession().getToken(), uuid),
            DtoMapper.branchReadingChapterAltMapper
        )
    }

    override fun deleteChapterData(id: Int): s_2<Any> {
        return api().doShowRelateStory("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(id))
    }

    override fun getEndingSummary(chapterUuid: String): s_2<ChapterAccess> {
        return api().getBranchReadMethods("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .f(DtoMapper.branchReadMethodsMapper)
    }

    override fun getBaseContent(chapterUuid: String): s_2<ChapterBaseContent> {
        return h_2(
            api().getChapterBaseContent(
                "3.80.1",
                "Token " + userSession().getToken(),
                chapterUuid
            ),
            DtoMapper.chapterBaseContentMapper
        )
    }

    override fun getReadingState(id: Int, page: Int): s_2<ReadingBalloonResult> {
        return h_2(
            api().buyBalloon("3.80.1", "Token " + userSession().getToken(), id, page),
            DtoMapper.buyBalloonMapper
        )
    }

    override fun getChapterStatus(
        id: Int,
        isGift: Boolean
    ): s_2<ChapterUpdateResult> {
        return h_2(
            api()
                .rentalNovelChapterByTicket(
                    "3.80.1",
                    "Token " + userSession().getToken(),
                    id,
                    RentedByDTO(if (isGift) "gift_ticket" else "rental_ticket")
                ),
            DtoMapper.rentalNovelChapterByTicketMapper
        )
    }

    override fun getChapterPermission(
        id: Int
    ): s_2<ChapterUpdateResult> {
        return h_2(
            api().rentalNovelChapterByCmZero(
                "3.80.1",
                "Token " + userSession().getToken(),
                id
            ),
            DtoMapper.readingNovelChapterMapper
        )
    }

    override fun getChapterInfo(id: Int): s_2<ChapterUpdateResult> {
        return h_2(
            api()
                .rentalNovelChapterByWaitFree("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.rentalNovelChapterByWaitFreeMapper
        )
    }

    override fun getChapterStatusByKey(chapterUuid: String): s_2<ChapterUpdateResult> {
        return api()
            .rentalBranchNovelByWaitFree("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .f(DtoMapper.rentalBranchNovelByWaitFreeMapper)
    }

    override fun fetchChapterStatus(chapterUuid: String): s_2<ChapterUpdateResult> {
        return api()
            .buyBranchNovelChapter("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .f(DtoMapper.buyBranchNovelChapterMapper)
    }

    override fun getChapterUpdate(id: Int): s_2<ChapterItem> {
        return h_2(
            api()
                .togglePushRestore("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.restoreStatusMapper
        )
    }

    override fun getChapterNote(chapterUuid: String): s_2<DetailedChapter> {
        return h_2(
            api()
                .getBranchChapterReading("3.80.1", "Token " + userSession().getToken(), chapterUuid),
            DtoMapper.branchChapterReadingMapper
        )
    }

    override fun getChapterBadge(chapterUuid: String): s_2<ChapterFetchResult> {
        return h_2(
            api().purchaseByGiftTicket("3.80.1", "Token " + userSession().getToken(), chapterUuid),
            DtoMapper.purchaseHistoryMapper
        )
    }

    override fun deleteChapterRecord(id: Int): s_2<Any> {
        return api().hideStory("3.80.1", "Token " + userSession().getToken(), id)
    }

    override fun removeFavoriteStory(storyId: Int): s_2<Any> {
        return api().removeFavoriteStories("3.80.1", "Token " + userSession().getToken(), storyId)
    }

    override fun collectImage(id: Int, imageId: Int, isBranch: Boolean): s_2<Any> {
        // The branch request sends only imageId, and id is dropped on that path. The non-branch
        // request sends both.
        return if (isBranch) {
            api().collectImageBranchNovel("3.80.1", "Token " + userSession().getToken(), imageId)
        } else {
            api().collectImage("3.80.1", "Token " + userSession().getToken(), id, imageId)
        }
    }

    override fun getStoryByKey(storyUuid: String): s_2<Story> {
        return api().getStoryInfo(
            "3.80.1",
            "Token " + userSession().getToken(),
            storyUuid
        ).f(DtoMapper.storyContinueMapper)
    }

    override fun listBranchHistory(uuid: String): s_2<List<BranchHistory>> {
        return h_2(
            api().getBranchHistories("3.80.1", "Token " + userSession().getToken(), uuid),
            DtoMapper.branchHistoriesMapper
        )
    }

    override fun sendChapterComment(id: Int, comment: String): s_2<Any> {
        return api().feedback("3.80.1", "Token " + userSession().getToken(), id, CommentRequestDTO(comment))
    }

    override fun getChapterPreload(chapterUuid: String): s_2<ChapterPreload> {
        return api().getBranchChapterPreloadItem("3.80.1", "Token " + userSession().getToken(), chapterUuid)
            .f(DtoMapper.branchChapterPreloadMapper)
    }

    override fun listChapterGroups(isBranch: Boolean, storyUuid: String, page: Int, limit: Int): s_2<List<ListResult>> {
        // storyUuid is sent only for branch stories. The non-branch request uses page and limit
        // alone, so storyUuid can be anything on that path.
        return if (isBranch) {
            h_2(
                api().getBranchStoriesListByGenre("3.80.1",
                    "Token " + userSession().getToken(),
                    storyUuid,
                    page,
                    limit
                ),
                DtoMapper.branchStoriesByGenreMapper
            )
        } else {
            h_2(
                api().getStoriesListByGenre("3.80.1", "Token " + userSession().getToken(), page, limit),
                DtoMapper.storiesListByGenreMapper
            )
        }
    }

    override fun getPreloadById(id: Int): s_2<ChapterPreload> {
        return api().getChapterPreloadItem("3.80.1", "Token " + userSession().getToken(), id)
            .f(DtoMapper.chapterPreloadMapper)
    }

    override fun getChapterRecord(
        id: Int
    ): s_2<ChapterItem> {
        return h_2(
            api().getAfterReadingRestoreStatus("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.afterReadingRestoreStatusMapper
        )
    }

    /**
     * The caller builds the SaveDataDTO body. uuid is sent alongside it as a separate argument.
     */
    override fun saveGameData(
        uuid: String,
        body: SaveDataDTO
    ): s_2<List<ChapterListItem>> {
        return h_2(
            api().saveBranchData("3.80.1",
                "Token " + userSession().getToken(),
                uuid,
                body
            ),
            DtoMapper.saveBranchDataMapper
        )
    }

    override fun loadBranchData(
        storyUuid: String,
        uuid: String
    ): s_2<List<ChapterListItem>> {
        return h_2(
            api().loadBranchData(
                "3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid
            ),
            DtoMapper.loadBranchDataMapper
        )
    }

    override fun overrideBranchData(
        storyUuid: String,
        uuid: String,
        memo: String
    ): s_2<List<ChapterListItem>> {
        // memo is wrapped in MemoDTO for the body. editMemo sends the same storyUuid, uuid and
        // body shape to its own endpoint.
        return h_2(
            api().overrideBranchData(
                "3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid,
                MemoDTO(memo)
            ),
            DtoMapper.overrideBranchDataMapper
        )
    }

    override fun submitFeedback(id: String, memo: String): s_2<Any> {
        // memo is sent as a plain argument here, not wrapped in MemoDTO as in overrideBranchData
        // and editMemo.
        return api().updateGachaPush("3.80.1", "Token " + userSession().getToken(), id, memo)
    }

    override fun createSession(
        chapterId: String,
        balloonGroup: String?,
        balloonGroupId: String
    ): s_2<x_2> {
        // balloonGroupId goes in as its own argument, and the nullable balloonGroup goes into the
        // body. A null group still sends a BodyDTO, just with a null field.
        return api().feedbackBranch(
            "3.80.1",
            "Token " + userSession().getToken(),
            chapterId,
            balloonGroupId,
            BodyDTO(balloonGroup)
        )
    }

    override fun editMemo(
        storyUuid: String,
        uuid: String,
        memo: String
    ): s_2<List<ChapterListItem>> {
        return h_2(
            api()
                .editMemo("3.80.1",
                    "Token " + userSession().getToken(),
                    storyUuid,
                    uuid,
                    MemoDTO(memo)
                ),
            DtoMapper.editMemoMapper
        )
    }

    override fun loadGroupVariables(
        story: Story,
        listing: GroupListVariableDTO
    ): s_2<ArrayList<GroupVariableMaster>> {
        // Keyed by story.groupKey, not by the story's id or uuid. fetchGroupVariables uses the
        // same key and body type but calls settingStory with its own mapper.
        return h_2(
            api()
                .updateSettingStory("3.80.1",
                    "Token " + userSession().getToken(),
                    story.groupKey,
                    listing
                ),
            DtoMapper.updateSettingStoryMapper
        )
    }

    override fun fetchGroupVariables(
        story: Story,
        listing: GroupListVariableDTO
    ): s_2<ArrayList<GroupVariableMaster>> {
        // Same inputs as loadGroupVariables. Only the endpoint and mapper differ.
        return h_2(
            api().settingStory(
                "3.80.1",
                "Token " + userSession().getToken(),
                story.groupKey,
                listing
            ),
            DtoMapper.settingStoryMapper
        )
    }

    override fun fetchStoryCover(storyId: Int): s_2<x_2> {
        return api()
            .putContinueReading("3.80.1", "Token " + userSession().getToken(), StoryIdDTO(storyId))
    }

    override fun saveDeferredPurchase(
        deferredDTO: DefferedDTO
    ): s_2<DeferredResponse> {
        // The caller builds deferredDTO, and it is forwarded unchanged.
        return h_2(
            api()
                .getDeferredDeepLink("3.80.1", "Token " + userSession().getToken(), deferredDTO),
            DtoMapper.deferredDeepLinkMapper
        )
    }

    override fun listStoryItems(story: Story): s_2<List<Component>> {
        return h_2(
            api().getBranchComponentStory(
                "3.80.1",
                "Token " + userSession().getToken(), story.uuid
            ),
            DtoMapper.branchComponentStoryMapper
        )
    }

    override fun listStoryComponents(story: Story): s_2<List<Component>> {
        return h_2(
            api()
                .getComponentStory("3.80.1", "Token " + userSession().getToken(), story.id),
            DtoMapper.componentStoryMapper
        )
    }

    override fun listChapters(story: Story, isLimited: Boolean): s_2<List<ChapterListItem>> {
        // Branch stories list choice chapters by uuid, and isLimited has no effect for them. Other
        // stories go through getChaptersByPeriod, which callers can also reach directly.
        return if (story.isBranch()) {
            h_2(
                api().getChoiceChapters("3.80.1", "Token " + userSession().getToken(), story.uuid),
                DtoMapper.choiceChapterMapper
            )
        } else {
            getChaptersByPeriod(story.id, isLimited)
        }
    }

    override fun getChaptersByPeriod(storyId: Int, isLimited: Boolean): s_2<List<ChapterListItem>> {
        // With isLimited, getChaptersLimited is called with a fixed 4 after storyId. Without it,
        // the full chapter list is requested and no such value is sent.
        return if (isLimited) {
            h_2(
                api().getChaptersLimited("3.80.1", "Token " + userSession().getToken(), storyId, 4),
                DtoMapper.limitedChaptersMapper
            )
        } else {
            h_2(
                api().getChapters("3.80.1", "Token " + userSession().getToken(), storyId),
                DtoMapper.chaptersMapper
            )
        }
    }

    override fun listChaptersOfStory(storyId: Int) : s_2<List<ChapterListItem>> {
        return api().getChaptersDraftByStoryID("3.80.1", "Token " + userSession().getToken(), storyId)
            .f(DtoMapper.draftChaptersMapper)
    }

    override fun listStoryPage(
        id: Int,
        page: Int
    ): s_2<List<Story>> {
        return h_2(
            api().getAuthorStories("3.80.1", "Token " + userSession().getToken(), id, page),
            DtoMapper.authorStoriesMapper
        )
    }

    override fun listStoryQuests(storyId: Int): s_2<List<Quest>> {
        return h_2(
            api().getQuestsAfterReading("3.80.1", "Token " + userSession().getToken(), storyId),
            DtoMapper.questsAfterReadingMapper
        )
    }

    override fun listStoryCharacters(
        isBranch: Boolean,
        mainMenuId: Int,
        storyUuid: String
    ): s_2<ArrayList<StoryCharacter>> {
        // Exactly one of storyUuid and mainMenuId is used, depending on isBranch, and the other is
        // ignored. Each path has its own mapper, though both return the same list type.
        return if (isBranch) {
            api().getBranchStoryCharacters("3.80.1", "Token " + userSession().getToken(), storyUuid)
                .f(DtoMapper.charactersMapper)
        } else {
            api().getStoryCharacters("3.80.1", "Token " + userSession().getToken(), mainMenuId)
                .f(DtoMapper.storyCharactersMapper)
        }
    }

    override fun listChapterTitlesWithMeta(
        storyUuid: String,
        uuid: String
    ): s_2<j_2<List<ChapterListItem>, StoryMarker>> {
        // The result pairs the chapter list with a StoryMarker, both taken from the one
        // getBranchDetailHistories response.
        return h_2(
            api().getBranchDetailHistories("3.80.1",
                "Token " + userSession().getToken(),
                storyUuid,
                uuid
            ),
            DtoMapper.branchDetailHistoriesMapper
        )
    }

    override fun getBranch(storyId: Int): s_2<ListResult> {
        return h_2(
            api().removeHistory("3.80.1", "Token " + userSession().getToken(), storyId),
            DtoMapper.storyCollectionDetailMapper
        )
    }

    override fun getChaptersBatch(
        storyUuid: String,
        chapterIds: ChapterIdsDTO
    ): s_2<BuyBulkResponse> {
        // The whole chapter selection goes in one ChapterIdsDTO body, with storyUuid naming the
        // story.
        return h_2(
            api().postListBulkPurchase("3.80.1", "Token " + userSession().getToken(), storyUuid, chapterIds),
            DtoMapper.listBulkPurchaseMapper
        )
    }

    override fun getBulkPurchaseStory(storyId: Int): s_2<Story> {
        return h_2(
            api().getListBulkPurchase("3.80.1", "Token " + userSession().getToken(), storyId),
            DtoMapper.bulkPurchaseStoryMapper
        )
    }

    override fun getRouteInfo(
        chapterId: String,
        choiceUuid: String,
        bonusCm: Int
    ): s_2<PutChoiceNovelResponse> {
        // Mirrors getPurchaseToken: chapterId and choiceUuid are separate arguments and bonusCm
        // goes in ChoiceRequestDTO.
        return h_2(
            api().putChoiceQuestionNovel("3.80.1",
                "Token " + userSession().getToken(),
                chapterId,
                choiceUuid,
                ChoiceRequestDTO(bonusCm)
            ),
            DtoMapper.putChoiceQuestionNovelMapper
        )
    }

    override fun getStoryOverview(id: Int): s_2<Story> {
        // Same shape as the non-branch path of updateStory, using the same getStoryInfoById
        // request, but with a different mapper, fallback and combiner. A change to one is not
        // reflected in the other.
        val yenStatusSingle = getYenStatus(id).h(StoryCombiner.overviewYenStatusFallback)
        // Passes token and storyId by name and no "3.80.1" argument, like the lookups in
        // updateStory.
        val storySingle = api().getStoryInfoById(
            token = "Token " + userSession().getToken(),
            storyId = id
        ).f(DtoMapper.carouselStoryMapper)
        return s_2.m(storySingle, yenStatusSingle, StoryCombiner.storyOverviewWithYenStatus)
    }

    override fun listGachaStories(id: Int): s_2<ArrayList<GachaStory>> {
        return h_2(
            api().getGachaStoryList("3.80.1", "Token " + userSession().getToken(), id),
            DtoMapper.groupGachaMapper
        )
    }

    override fun getStoryShelf(): s_2<StoryListStatus> {
        return api().getRecommendMyListStory("3.80.1", "Token " + userSession().getToken())
            .f(DtoMapper.recommendMyListMapper)
    }

    override fun getInstagramSharing(
        chapterId: Int
    ): s_2<InstagramSharingImage> {
        return h_2(
            api()
                .getInstagramSharingImage("3.80.1", "Token " + userSession().getToken(), chapterId),
            DtoMapper.instagramSharingMapper
        )
    }

    override fun getStoryTags(chapterId: Int): s_2<TextValue> {
        return h_2(
            api()
                .getTwitterShareContent("3.80.1", "Token " + userSession().getToken(), chapterId),
            DtoMapper.twitterShareContentMapper
        )
    }

    override fun getBannerReadStory(storyId: Int): s_2<BannerReadStory> {
        return h_2(
            api()
                .getBannerReadStoryReadingFinish("3.80.1", "Token " + userSession().getToken(), storyId),
            DtoMapper.bannerReadStoryMapper
        )
    }

    /**
     * Also called by updateStory and getStoryOverview, which combine its result with a story
     * fetch. A change to its mapper affects both of those results.
     */
    override fun getYenStatus(chapterId: Int): s_2<CM0YenStatus> {
        return api()
            .getCM0YenStatus("3.80.1", "Token " + userSession().getToken(), chapterId)
            .f(DtoMapper.yenStatusMapper)
    }

}
