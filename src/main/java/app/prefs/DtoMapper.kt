/*
 * Holds the conversions from network DTOs to the app's models and entities as function-typed
 * properties, so a caller picks one property and passes it on as a plain lambda. Most properties
 * only forward the DTO to a mapper defined elsewhere and cast the result to their declared type. A
 * handful build the model right here and replace each missing value with a fixed default. The only
 * state is the set of private ResponseMapper instances at the top: they are created once, when the
 * object is first touched, and every property that reads them shares them. Several properties
 * forward to the very same mapper, so changing that mapper changes all of them at once.
 */
package app.prefs

import app.model.BookshelfTicket
import app.model.BuyBulkResponse
import app.model.BulkChapter
import app.model.BulkStory
import vn.braronex.app.peep.api.dto.BulkDTO
import vn.braronex.app.peep.api.entity.BulkInfo
import app.model.ChapterAccess
import app.model.ChapterFetchResult
import app.model.ChapterItem
import app.model.ChapterUpdateResult
import app.model.ComebackRecommend
import app.model.CommercialStories
import app.model.ContinueReadingModal
import app.model.CoverStories
import app.model.DeferredResponse
import app.model.GenreStories
import app.model.InstagramSharingImage
import app.model.ListResult
import app.model.NewUserRecommend
import app.model.NotificationItem
import app.model.ProductRef
import app.model.PutChoiceNovelResponse
import app.model.PutChoiceResponse
import app.model.ReadingBalloonResult
import app.model.RelateStory
import app.model.StoryListStatus
import app.model.StoryRelatedTagResponse
import app.model.SuggestSearch
import app.model.TextValue
import app.model.WDayStoriesModel
import app.peep.mapper.DateFormatter
import app.peep.mapper.DtoMappers
import app.peep.mapper2.StoryMapper
import app.peep.mapper2.toUser
import vn.braronex.app.peep.api.dto.AdvertisementDTO
import vn.braronex.app.peep.api.dto.AfterReadingComponentDTO
import vn.braronex.app.peep.api.dto.AllStoriesByGenreDTO
import vn.braronex.app.peep.api.dto.AuthorDTO
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.dto.BannerReadStoryDTO
import vn.braronex.app.peep.api.dto.BookshelfTicketsDTO
import vn.braronex.app.peep.api.dto.BranchChapterPreloadDTO
import vn.braronex.app.peep.api.dto.BranchHistoriesDTO
import vn.braronex.app.peep.api.dto.BranchReadingChapterDTO
import vn.braronex.app.peep.api.dto.BranchReadingChapterDetailDTO
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDetailDTO
import vn.braronex.app.peep.api.dto.BuyBulkResponseDTO
import vn.braronex.app.peep.api.dto.CM0YenStatusResponseDTO
import vn.braronex.app.peep.api.dto.CarouselDTO
import vn.braronex.app.peep.api.dto.ChapterBaseContentDTO
import vn.braronex.app.peep.api.dto.ChapterListDTO
import vn.braronex.app.peep.api.dto.ChapterPreloadDTO
import vn.braronex.app.peep.api.dto.ChapterUserRelatedDTO
import vn.braronex.app.peep.api.dto.ChaptersListDraftDTO
import vn.braronex.app.peep.api.dto.CharactersInStoryDTO
import vn.braronex.app.peep.api.dto.ChoiceChapterDTO
import vn.braronex.app.peep.api.dto.ChoiceStoryDTO
import vn.braronex.app.peep.api.dto.ComebackRecommendDTO
import vn.braronex.app.peep.api.dto.CommercialStoriesDTO
import vn.braronex.app.peep.api.dto.ContinueReadingModalDTO
import vn.braronex.app.peep.api.dto.CoverStoriesDTO
import vn.braronex.app.peep.api.dto.DefferedResponseDTO
import vn.braronex.app.peep.api.dto.ForceUpdateDTO
import vn.braronex.app.peep.api.dto.GroupGachaStoryDTO
import vn.braronex.app.peep.api.dto.GroupListVariableMasterDTO
import vn.braronex.app.peep.api.dto.InstagramSharingImageDTO
import vn.braronex.app.peep.api.dto.ListNotificationPeepDTO
import vn.braronex.app.peep.api.dto.MyListRecommendDTO
import vn.braronex.app.peep.api.dto.NewUserRecommendDTO
import vn.braronex.app.peep.api.dto.NextSoundDTO
import vn.braronex.app.peep.api.dto.PutChoiceNovelResponseDTO
import vn.braronex.app.peep.api.dto.PutChoiceResponseDTO
import vn.braronex.app.peep.api.dto.QuestUserDTO
import vn.braronex.app.peep.api.dto.ReachedEndingMessageDTO
import vn.braronex.app.peep.api.dto.ReadMethodsAndCurrencyDTO
import vn.braronex.app.peep.api.dto.ReadingBalloonDTO
import vn.braronex.app.peep.api.dto.ReadingChapterDTO
import vn.braronex.app.peep.api.dto.ReadingChapterDetailDTO
import vn.braronex.app.peep.api.dto.ReadingChapterNovelDTO
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDetailDTO
import vn.braronex.app.peep.api.dto.RelateStoryDTO
import vn.braronex.app.peep.api.dto.RestoreStatusDTO
import vn.braronex.app.peep.api.dto.StoryCollectionDTO
import vn.braronex.app.peep.api.dto.StoryCollectionsResponseDTO
import vn.braronex.app.peep.api.dto.StoryDTO
import vn.braronex.app.peep.api.dto.StoryRelatedTagResponseDTO
import vn.braronex.app.peep.api.dto.SubMenusResponse
import vn.braronex.app.peep.api.dto.SuggestSearchDTO
import vn.braronex.app.peep.api.dto.TwitterShareContentDTO
import vn.braronex.app.peep.api.dto.WDayStoriesDTO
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
import app.dispatch2.DtoMapper as DispatchMapper
import app.dispatch2.ResponseMapper as DispatchResponseMapper
import mapping.DtoMapper as Mappings

/**
 * The response mappers of StoryApiClient: each one turns the DTO of one endpoint into the model
 * or entity that StoryApi hands out. Most reuse the mapping lambdas of mapping.DtoMapper,
 * ResponseMapper and app.dispatch2 (the result is cast to the type the lambda builds); the rest
 * map here. app.dispatch2.ResponseMapper is built by case number, because its named instances do
 * not carry the case their name says.
 */
object DtoMapper {

    /**
     * The number passed in, not the field name, picks which conversion each instance runs. Each
     * property below casts that instance's result to its own declared type, so changing a number
     * here changes the runtime type those casts see and can make them throw ClassCastException.
     */
    private val soundUrls = DispatchResponseMapper(5)
    private val readingNovelChapterInfo = DispatchResponseMapper(6)
    private val componentList = DispatchResponseMapper(7)
    private val readingChapterDetail = DispatchResponseMapper(8)
    private val subMenuList = DispatchResponseMapper(9)
    private val choiceStory = DispatchResponseMapper(10)
    private val readMethods = DispatchResponseMapper(11)
    private val choiceStoryAlt = DispatchResponseMapper(12)
    private val comebackRecommend = DispatchResponseMapper(13)
    private val choiceChapterList = DispatchResponseMapper(14)
    private val newUserRecommend = DispatchResponseMapper(15)
    private val choiceChapterWithMarker = DispatchResponseMapper(16)
    private val deferredResponse = DispatchResponseMapper(17)
    private val storyCollectionStories = DispatchResponseMapper(18)
    private val groupVariables = DispatchResponseMapper(19)
    private val readingChapterDetailAlt = DispatchResponseMapper(20)
    private val chapterList = DispatchResponseMapper(21)
    private val storyCollections = DispatchResponseMapper(22)
    private val restoreStatus = DispatchResponseMapper(23)
    private val branchChapterDetail = DispatchResponseMapper(24)
    private val relateStory = DispatchResponseMapper(25)
    private val choiceChapterListAlt = DispatchResponseMapper(26)
    private val branchChapterDetailAlt = DispatchResponseMapper(27)
    private val readingChapterInfo = DispatchResponseMapper(29)

    /**
     * A cast to a class type is checked when the lambda runs. If the forwarded mapper returns
     * anything else, the call throws ClassCastException at that moment instead of handing a wrong
     * object onward.
     */
    val commercialStoriesMapper: (CommercialStoriesDTO) -> CommercialStories =
        { Mappings.commercialStoriesMapper.invoke(it) as CommercialStories }

    /**
     * An ArrayList cast checks only the outer class at run time, because element types are erased.
     * An element of the wrong type passes here and fails only where it is first used as a
     * GroupVariableMaster, while a list that is not an ArrayList fails right here.
     */
    val variableListMapper: (GroupListVariableMasterDTO) -> ArrayList<GroupVariableMaster> =
        { Mappings.variableListMapper.invoke(it) as ArrayList<GroupVariableMaster> }

    /**
     * Takes the same DTO type as variableListMapper and settingStoryMapper, but each of the three
     * forwards to a different mapper, so choosing one of them chooses a different conversion of
     * the same payload.
     */
    val updateSettingStoryMapper: (GroupListVariableMasterDTO) -> ArrayList<GroupVariableMaster> =
        { ResponseMapper.groupVariableListMapper.invoke(it) as ArrayList<GroupVariableMaster> }

    val settingStoryMapper: (GroupListVariableMasterDTO) -> ArrayList<GroupVariableMaster> =
        { groupVariables.invoke(it) as ArrayList<GroupVariableMaster> }

    val coverStoriesMapper: (CoverStoriesDTO) -> CoverStories =
        { ResponseMapper.coverStoriesMapper.invoke(it) as CoverStories }

    val relateStoryMapper: (RelateStoryDTO) -> RelateStory =
        { relateStory.invoke(it) as RelateStory }

    val chapterUserRelatedMapper: (ChapterUserRelatedDTO) -> ChaptersUserRelatedContent =
        { DispatchMapper.chapterUserRelatedMapper.invoke(it) as ChaptersUserRelatedContent }

    /**
     * Built here instead of forwarded, so no cast is involved. The chapter part goes through
     * StoryMapper.toDetailedChapter, the user part goes through the toUser extension, and both are
     * wrapped in one PutChoiceResponse.
     */
    val putChoiceQuestionMapper: (PutChoiceResponseDTO) -> PutChoiceResponse =
        { PutChoiceResponse(StoryMapper.toDetailedChapter(it.detailedChapter), it.user.toUser()) }

    val reachedEndingMapper: (ReachedEndingMessageDTO) -> ReachedEndingMessageDetail =
        { Mappings.reachedEndingMapper.invoke(it) as ReachedEndingMessageDetail }

    /**
     * A missing ticket list gives an empty list; each ticket's missing values become "", 0 or
     * false, and its expiry is parsed from the server's date text.
     */
    val giftOrGachaTicketMapper: (BookshelfTicketsDTO) -> List<BookshelfTicket> = { dto ->
        dto.tickets.orEmpty().map {
            // type is the one value handed over without a default, so its nullability is whatever
            // the DTO declares. storyId and storyGachaId both fall back to 0, so a 0 there stands
            // for either a missing or a zero id. For example, a ticket with only a title and
            // numTickets 3 maps to storyId 0, isWaitFree false, numTickets 3 and an empty
            // deepLink.
            BookshelfTicket(
                thumbnailUrl = it.thumbnailUrl.orEmpty(),
                deepLink = it.deepLink.orEmpty(),
                title = it.title.orEmpty(),
                storyId = it.storyId ?: 0,
                isWaitFree = it.isWaitFree ?: false,
                numTickets = it.numTickets ?: 0,
                expiresAt = DateFormatter.parseDate(it.expiresAt),
                storyGachaId = it.storyGachaId ?: 0,
                type = it.type,
                categoryName = it.categoryName.orEmpty()
            )
        }
    }

    /**
     * Runs the identical call and cast as advertisementMapper below, so the two properties are
     * interchangeable, and a change to Mappings.advertisementMapper reaches both.
     */
    val detailAdvertisementMapper: (AdvertisementDTO) -> DetailAdvertisement =
        { Mappings.advertisementMapper.invoke(it) as DetailAdvertisement }

    val advertisementMapper: (AdvertisementDTO) -> DetailAdvertisement =
        { Mappings.advertisementMapper.invoke(it) as DetailAdvertisement }

    val forceUpdateMapper: (ForceUpdateDTO) -> ProductRef =
        { ResponseMapper.forceUpdateMapper.invoke(it) as ProductRef }

    val newUserRecommendMapper: (NewUserRecommendDTO) -> NewUserRecommend =
        { newUserRecommend.invoke(it) as NewUserRecommend }

    val comebackRecommendMapper: (ComebackRecommendDTO) -> ComebackRecommend =
        { comebackRecommend.invoke(it) as ComebackRecommend }

    val continueReadingModalMapper: (ContinueReadingModalDTO) -> ContinueReadingModal =
        { ResponseMapper.continueReadingMapper.invoke(it) as ContinueReadingModal }

    val suggestSearchMapper: (SuggestSearchDTO) -> SuggestSearch =
        { ResponseMapper.suggestSearchMapper.invoke(it) as SuggestSearch }

    val notificationPeepMapper: (ListNotificationPeepDTO) -> List<NotificationItem> =
        { ResponseMapper.notificationListMapper.invoke(it) as List<NotificationItem> }

    val storyMapper: (StoryDTO) -> Story =
        { Mappings.storyMapper.invoke(it) as Story }

    /**
     * The four CarouselDTO-to-Story properties from here down to carouselStoryMapper each forward
     * to a different mapper in mapping.DtoMapper, ResponseMapper or app.dispatch2. The property a
     * caller picks therefore decides which conversion a carousel payload gets.
     */
    val storyUpdateMapper: (CarouselDTO) -> Story =
        { Mappings.carouselMapper.invoke(it) as Story }

    val carouselMapper: (CarouselDTO) -> Story =
        { ResponseMapper.carouselStoryMapper.invoke(it) as Story }

    val bulkPurchaseStoryMapper: (CarouselDTO) -> Story =
        { ResponseMapper.carouselStoryAltMapper.invoke(it) as Story }

    val storyContinueMapper: (CarouselDTO) -> Story =
        { DispatchMapper.carouselStoryMapper.invoke(it) as Story }

    val carouselStoryMapper: (CarouselDTO) -> Story =
        { DispatchMapper.carouselStoryMapper2.invoke(it) as Story }

    /**
     * This mapper and storyByUuidMapper both take a ChoiceStoryDTO but run different
     * ResponseMapper instances, choiceStory and choiceStoryAlt, so their results come from
     * separate conversions.
     */
    val branchStoryUpdateMapper: (ChoiceStoryDTO) -> Story =
        { choiceStory.invoke(it) as Story }

    val storyByUuidMapper: (ChoiceStoryDTO) -> Story =
        { choiceStoryAlt.invoke(it) as Story }

    /**
     * The four StoryCollectionDTO-to-List<Story> properties each use a different source. The List
     * cast checks only that the result is a List, so a wrong element type shows up only when a
     * Story is read from it.
     */
    val listBannerStoryMapper: (StoryCollectionDTO) -> List<Story> =
        { Mappings.storyCollectionMapper.invoke(it) as List<Story> }

    val storyCollectionMapper: (StoryCollectionDTO) -> List<Story> =
        { Mappings.storyCollectionItemsMapper.invoke(it) as List<Story> }

    val historyBannerStoryMapper: (StoryCollectionDTO) -> List<Story> =
        { ResponseMapper.storyCollectionMapper.invoke(it) as List<Story> }

    val authorStoriesMapper: (StoryCollectionDTO) -> List<Story> =
        { storyCollectionStories.invoke(it) as List<Story> }

    /**
     * Same DTO type as the list mappers above, but the forwarded mapper must return a single
     * ListResult here, otherwise the cast throws.
     */
    val storyCollectionDetailMapper: (StoryCollectionDTO) -> ListResult =
        { Mappings.storyCollectionDetailMapper.invoke(it) as ListResult }

    /**
     * This mapper and the two that follow all map a StoryCollectionsResponseDTO to
     * List<ListResult>, through Mappings, ResponseMapper and the storyCollections instance
     * respectively.
     */
    val storyCollectionsMapper: (StoryCollectionsResponseDTO) -> List<ListResult> =
        { Mappings.storyCollectionsMapper.invoke(it) as List<ListResult> }

    val branchStoriesByGenreMapper: (StoryCollectionsResponseDTO) -> List<ListResult> =
        { ResponseMapper.storyCollectionsMapper.invoke(it) as List<ListResult> }

    val storiesListByGenreMapper: (StoryCollectionsResponseDTO) -> List<ListResult> =
        { storyCollections.invoke(it) as List<ListResult> }

    val genreStoriesMapper: (AllStoriesByGenreDTO) -> GenreStories =
        { Mappings.genreStoriesMapper.invoke(it) as GenreStories }

    val relatedTagMapper: (StoryRelatedTagResponseDTO) -> StoryRelatedTagResponse =
        { Mappings.relatedTagMapper.invoke(it) as StoryRelatedTagResponse }

    val authorMapper: (AuthorDTO) -> AuthorInfo =
        { Mappings.authorMapper.invoke(it) as AuthorInfo }

    val storiesRankingMapper: (SubMenusResponse) -> List<SubMenu> =
        { subMenuList.invoke(it) as List<SubMenu> }

    /**
     * The List<String> cast checks only the List class, so a non-String entry from soundUrls
     * passes here and fails where it is first used as a String.
     */
    val preloadSoundMapper: (NextSoundDTO) -> List<String> =
        { soundUrls.invoke(it) as List<String> }

    /**
     * The three RestoreStatusDTO-to-ChapterItem properties forward to three different mappers, so
     * the restore status of the current chapter, of a general request and of the after-reading
     * screen may be converted differently.
     */
    val currentRestoreStatusMapper: (RestoreStatusDTO) -> ChapterItem =
        { ResponseMapper.restoreStatusMapper.invoke(it) as ChapterItem }

    val restoreStatusMapper: (RestoreStatusDTO) -> ChapterItem =
        { restoreStatus.invoke(it) as ChapterItem }

    val afterReadingRestoreStatusMapper: (RestoreStatusDTO) -> ChapterItem =
        { Mappings.restoreStatusMapper.invoke(it) as ChapterItem }

    val wDayStoriesMapper: (WDayStoriesDTO) -> WDayStoriesModel =
        { Mappings.wDayStoriesMapper.invoke(it) as WDayStoriesModel }

    /**
     * Calls a typed function directly, so no cast is needed, unlike wDayStoriesMapper just above.
     * The two run different code for the same DTO type.
     */
    val wDayStoriesByDayMapper: (WDayStoriesDTO) -> WDayStoriesModel =
        { DtoMappers.toWDayStories(it) }

    val readMethodsMapper: (ReadMethodsAndCurrencyDTO) -> ChapterAccess =
        { readMethods.invoke(it) as ChapterAccess }

    /**
     * Uses the same readMethods instance and cast as readMethodsMapper, so the branch read methods
     * and the plain read methods always go through one conversion.
     */
    val branchReadMethodsMapper: (ReadMethodsAndCurrencyDTO) -> ChapterAccess =
        { readMethods.invoke(it) as ChapterAccess }

    /**
     * The three BranchReadingChapterDetailDTO properties use ResponseMapper and the instances
     * built with cases 24 and 27, so a reset, a branch question and a branch reading are converted
     * separately.
     */
    val resetStoryMapper: (BranchReadingChapterDetailDTO) -> DetailedChapter =
        { ResponseMapper.branchReadingChapterMapper.invoke(it) as DetailedChapter }

    val branchQuestionMapper: (BranchReadingChapterDetailDTO) -> DetailedChapter =
        { branchChapterDetail.invoke(it) as DetailedChapter }

    val branchChapterReadingMapper: (BranchReadingChapterDetailDTO) -> DetailedChapter =
        { branchChapterDetailAlt.invoke(it) as DetailedChapter }

    /**
     * Same pattern for ReadingChapterDetailDTO: ResponseMapper here, then the instances built with
     * cases 8 and 20 in the two properties below.
     */
    val chapterReadingMapper: (ReadingChapterDetailDTO) -> DetailedChapter =
        { ResponseMapper.readingChapterDetailMapper.invoke(it) as DetailedChapter }

    val draftDetailChapterMapper: (ReadingChapterDetailDTO) -> DetailedChapter =
        { readingChapterDetail.invoke(it) as DetailedChapter }

    val shareRewardMapper: (ReadingChapterDetailDTO) -> DetailedChapter =
        { readingChapterDetailAlt.invoke(it) as DetailedChapter }

    val shareRewardNovelMapper: (ReadingChapterNovelDTO) -> NovelChapter =
        { ResponseMapper.readingChapterNovelMapper.invoke(it) as NovelChapter }

    val branchNovelChapterReadingMapper: (BranchReadingNovelChapterDetailDTO) -> NovelChapter =
        { ResponseMapper.branchReadingNovelDetailMapper.invoke(it) as NovelChapter }

    val readingNovelChapterDetailMapper: (ReadingNovelChapterDetailDTO) -> NovelChapter =
        { Mappings.readingNovelChapterDetailMapper.invoke(it) as NovelChapter }

    /**
     * This mapper and bonusHistoryMapper run the identical call to Mappings.readingChapterMapper.
     * The two wait-free and ticket rentals below use other mappers.
     */
    val chapterRentalMapper: (ReadingChapterDTO) -> ChapterFetchResult =
        { Mappings.readingChapterMapper.invoke(it) as ChapterFetchResult }

    val bonusHistoryMapper: (ReadingChapterDTO) -> ChapterFetchResult =
        { Mappings.readingChapterMapper.invoke(it) as ChapterFetchResult }

    val rentalByWaitFreeMapper: (ReadingChapterDTO) -> ChapterFetchResult =
        { ResponseMapper.readingChapterMapper.invoke(it) as ChapterFetchResult }

    val rentalByTicketMapper: (ReadingChapterDTO) -> ChapterFetchResult =
        { readingChapterInfo.invoke(it) as ChapterFetchResult }

    val branchReadingChapterAltMapper: (BranchReadingChapterDTO) -> ChapterFetchResult =
        { Mappings.branchReadingChapterAltMapper.invoke(it) as ChapterFetchResult }

    val purchaseHistoryMapper: (BranchReadingChapterDTO) -> ChapterFetchResult =
        { Mappings.branchReadingChapterMapper.invoke(it) as ChapterFetchResult }

    /**
     * Identical to readingNovelChapterMapper below: both forward to
     * Mappings.readingNovelChapterMapper with the same cast.
     */
    val buyNovelChapterMapper: (ReadingNovelChapterDTO) -> ChapterUpdateResult =
        { Mappings.readingNovelChapterMapper.invoke(it) as ChapterUpdateResult }

    val readingNovelChapterMapper: (ReadingNovelChapterDTO) -> ChapterUpdateResult =
        { Mappings.readingNovelChapterMapper.invoke(it) as ChapterUpdateResult }

    val rentalNovelChapterByTicketMapper: (ReadingNovelChapterDTO) -> ChapterUpdateResult =
        { ResponseMapper.readingNovelChapterMapper.invoke(it) as ChapterUpdateResult }

    val rentalNovelChapterByWaitFreeMapper: (ReadingNovelChapterDTO) -> ChapterUpdateResult =
        { readingNovelChapterInfo.invoke(it) as ChapterUpdateResult }

    /**
     * The ticket and wait-free branch novel rentals share
     * ResponseMapper.branchReadingNovelChapterMapper. The CM-zero rental and the branch novel
     * purchase share defaultBranchNovelMapper.
     */
    val rentalBranchNovelByTicketMapper: (BranchReadingNovelChapterDTO) -> ChapterUpdateResult =
        { ResponseMapper.branchReadingNovelChapterMapper.invoke(it) as ChapterUpdateResult }

    val rentalBranchNovelByCmZeroMapper: (BranchReadingNovelChapterDTO) -> ChapterUpdateResult =
        { ResponseMapper.defaultBranchNovelMapper.invoke(it) as ChapterUpdateResult }

    val rentalBranchNovelByWaitFreeMapper: (BranchReadingNovelChapterDTO) -> ChapterUpdateResult =
        { ResponseMapper.branchReadingNovelChapterMapper.invoke(it) as ChapterUpdateResult }

    val buyBranchNovelChapterMapper: (BranchReadingNovelChapterDTO) -> ChapterUpdateResult =
        { ResponseMapper.defaultBranchNovelMapper.invoke(it) as ChapterUpdateResult }

    val chapterBaseContentMapper: (ChapterBaseContentDTO) -> ChapterBaseContent =
        { Mappings.chapterBaseContentMapper.invoke(it) as ChapterBaseContent }

    val buyBalloonMapper: (ReadingBalloonDTO) -> ReadingBalloonResult =
        { ResponseMapper.readingBalloonMapper.invoke(it) as ReadingBalloonResult }

    val branchHistoriesMapper: (BranchHistoriesDTO) -> List<BranchHistory> =
        { ResponseMapper.branchHistoriesMapper.invoke(it) as List<BranchHistory> }

    val branchChapterPreloadMapper: (BranchChapterPreloadDTO) -> ChapterPreload =
        { DispatchMapper.branchChapterPreloadMapper.invoke(it) as ChapterPreload }

    val chapterPreloadMapper: (ChapterPreloadDTO) -> ChapterPreload =
        { DispatchMapper.chapterPreloadMapper.invoke(it) as ChapterPreload }

    /**
     * Five properties take a ChoiceChapterDTO. Four return a plain chapter list, each from a
     * different mapper, and the fifth also returns a marker.
     */
    val choiceChapterMapper: (ChoiceChapterDTO) -> List<ChapterListItem> =
        { choiceChapterListAlt.invoke(it) as List<ChapterListItem> }

    val saveBranchDataMapper: (ChoiceChapterDTO) -> List<ChapterListItem> =
        { Mappings.choiceChapterMapper.invoke(it) as List<ChapterListItem> }

    val loadBranchDataMapper: (ChoiceChapterDTO) -> List<ChapterListItem> =
        { Mappings.choiceChapterListMapper.invoke(it) as List<ChapterListItem> }

    val overrideBranchDataMapper: (ChoiceChapterDTO) -> List<ChapterListItem> =
        { ResponseMapper.choiceChapterMapper.invoke(it) as List<ChapterListItem> }

    val editMemoMapper: (ChoiceChapterDTO) -> List<ChapterListItem> =
        { choiceChapterList.invoke(it) as List<ChapterListItem> }

    /**
     * The Pair cast checks only the Pair class. Neither the chapter list nor the StoryMarker
     * inside is checked until a caller reads it.
     */
    val branchDetailHistoriesMapper: (ChoiceChapterDTO) -> Pair<List<ChapterListItem>, StoryMarker> =
        { choiceChapterWithMarker.invoke(it) as Pair<List<ChapterListItem>, StoryMarker> }

    val limitedChaptersMapper: (ChapterListDTO) -> List<ChapterListItem> =
        { ResponseMapper.chapterListMapper.invoke(it) as List<ChapterListItem> }

    /**
     * Uses the instance built with case 21, while limitedChaptersMapper above goes through
     * ResponseMapper, so limited and full chapter lists can differ in conversion.
     */
    val chaptersMapper: (ChapterListDTO) -> List<ChapterListItem> =
        { chapterList.invoke(it) as List<ChapterListItem> }

    /**
     * Maps every draft chapter through StoryMapper.toChapterListItem and keeps the server's order.
     * chapters is read without a null fallback, unlike the ticket and bulk lists in this object.
     */
    val draftChaptersMapper: (ChaptersListDraftDTO) -> List<ChapterListItem> =
        { dto -> dto.chapters.map { StoryMapper.toChapterListItem(it) } }

    val deferredDeepLinkMapper: (DefferedResponseDTO) -> DeferredResponse =
        { deferredResponse.invoke(it) as DeferredResponse }

    val branchComponentStoryMapper: (AfterReadingComponentDTO) -> List<Component> =
        { ResponseMapper.afterReadingComponentMapper.invoke(it) as List<Component> }

    /**
     * Same DTO and result type as branchComponentStoryMapper above, but it runs the instance built
     * with case 7 instead of ResponseMapper.
     */
    val componentStoryMapper: (AfterReadingComponentDTO) -> List<Component> =
        { componentList.invoke(it) as List<Component> }

    val questsAfterReadingMapper: (QuestUserDTO) -> List<Quest> =
        { ResponseMapper.questUserMapper.invoke(it) as List<Quest> }

    /**
     * Identical to storyCharactersMapper below. The ArrayList cast fails at once if the forwarded
     * mapper returns any other List class.
     */
    val charactersMapper: (CharactersInStoryDTO) -> ArrayList<StoryCharacter> =
        { DispatchMapper.charactersMapper.invoke(it) as ArrayList<StoryCharacter> }

    val storyCharactersMapper: (CharactersInStoryDTO) -> ArrayList<StoryCharacter> =
        { DispatchMapper.charactersMapper.invoke(it) as ArrayList<StoryCharacter> }

    /**
     * The series of a bulk purchase, each with its chapters, none picked yet. Missing values become
     * 0, false or ""; a rental's end becomes the milliseconds left.
     */
    val bulkStoriesMapper: (BulkDTO) -> List<BulkStory> = { dto ->
        dto.stories.orEmpty().map { s ->
            val chapters = s.chapters.orEmpty().map {
                // A missing id becomes -1, not 0, so callers can test for -1. The remaining rental
                // time is the parsed expiry minus the current clock, clamped at 0. For example, an
                // expiry 90 seconds ahead gives 90000, a past expiry gives 0, and no expiry gives
                // 0. The value is fixed at mapping time and does not count down afterwards.
                BulkChapter(it.id ?: -1, it.title.orEmpty(), it.isOpened ?: false, it.isFree ?: false, it.isRentaling ?: false,
                    it.didPurchase ?: false, it.numRequiredStars ?: 0, it.selectable ?: false,
                    it.rentalExpiresAt?.let { at -> (DateFormatter.parse(at).time - System.currentTimeMillis()).coerceAtLeast(0L) } ?: 0L, false)
            }
            // coverUrl fills two positions of BulkStory. Each bulkInfo field defaults on its own
            // through safe calls, so a missing bulkInfo yields BulkInfo("", 0, 0, ""). endAt stays
            // as text, unlike the parsed rental expiry of the chapters.
            BulkStory(s.id ?: -1, s.coverUrl.orEmpty(), s.coverUrl.orEmpty(), s.title.orEmpty(), s.season.orEmpty(), s.isChoice ?: false, chapters,
                BulkInfo(s.bulkInfo?.campaignType.orEmpty(), s.bulkInfo?.requiredChapters ?: 0, s.bulkInfo?.discountPercentage ?: 0, s.bulkInfo?.endAt.orEmpty()))
        }
    }

    /**
     * The bulk purchase result is converted by Mappings.buyBulkMapper and must be a
     * BuyBulkResponse, or the cast throws.
     */
    val listBulkPurchaseMapper: (BuyBulkResponseDTO) -> BuyBulkResponse =
        { Mappings.buyBulkMapper.invoke(it) as BuyBulkResponse }

    val putChoiceQuestionNovelMapper: (PutChoiceNovelResponseDTO) -> PutChoiceNovelResponse =
        { Mappings.putChoiceNovelMapper.invoke(it) as PutChoiceNovelResponse }

    /**
     * The ArrayList cast means a read-only list from Mappings.groupGachaMapper would throw here
     * even if every GachaStory in it were valid.
     */
    val groupGachaMapper: (GroupGachaStoryDTO) -> ArrayList<GachaStory> =
        { Mappings.groupGachaMapper.invoke(it) as ArrayList<GachaStory> }

    /**
     * A missing title becomes "" and missing stories an empty list.
     */
    val recommendMyListMapper: (MyListRecommendDTO) -> StoryListStatus = { dto ->
        StoryListStatus(dto.title.orEmpty(), dto.stories?.let { StoryMapper.toStories(it) }.orEmpty())
    }

    val instagramSharingMapper: (InstagramSharingImageDTO) -> InstagramSharingImage =
        { Mappings.instagramSharingMapper.invoke(it) as InstagramSharingImage }

    val twitterShareContentMapper: (TwitterShareContentDTO) -> TextValue =
        { ResponseMapper.twitterShareMapper.invoke(it) as TextValue }

    /**
     * BannerReadStory is imported from the api.dto package, so this property returns a type from
     * the DTO package rather than an entity or model.
     */
    val bannerReadStoryMapper: (BannerReadStoryDTO) -> BannerReadStory =
        { ResponseMapper.bannerReadStoryMapper.invoke(it) as BannerReadStory }

    /**
     * Missing counts become 0, missing flags false and missing texts "".
     */
    val yenStatusMapper: (CM0YenStatusResponseDTO) -> CM0YenStatus = { dto ->
        CM0YenStatus(
            dto.size ?: 0,
            dto.remainingCount ?: 0,
            dto.enable ?: false,
            dto.resetsAt.orEmpty(),
            dto.recoveryTimeString.orEmpty(),
            dto.isUnlimited ?: false
        )
    }
}
