/*
 * Converts network DTOs into app entities through one Function1 class whose final index, fixed at
 * construction, picks the branch that invoke runs. The public static constants each pin one index,
 * so a caller can hand a ready-made converter to any code that takes a Function1. Every branch
 * casts its argument to the DTO type it expects, rejects a null argument through
 * Intrinsics.checkNotNullParameter, and fills absent fields with defaults such as "" for strings,
 * 0 for numbers and false for booleans. Simple branches build the entity inline; the rest delegate
 * to StoryMapper, DtoMapperKt, DtoMappers, CommentMapper or AsyncRunner. Indices 0 through 28 each
 * have a case, and any other index, including the 29 held by userResponseMapper, runs the default
 * UserResponse branch.
 */
package mapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.peep.mapper.CommentMapper;
import app.peep.mapper2.StoryMapper;
import app.peep.mapper2.DtoMapperKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.peep.mapper.DateFormatter;
import app.peep.mapper.DtoMappers;
import media.ImageSource;
import model.BonusHistory;
import app.model.BuyBulkResponse;
import model.CashBackInfo;
import app.model.CommercialStories;
import app.model.GenreStories;
import app.model.InstagramSharingImage;
import app.model.PutChoiceNovelResponse;
import app.model.StoryRelatedTagResponse;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import topic.TopicInfo;
import app.util.AsyncRunner;
import app.util.AnalyticsUtils;

import vn.braronex.app.peep.api.dto.AdvertisementDTO;
import vn.braronex.app.peep.api.dto.AllStoriesByGenreDTO;
import vn.braronex.app.peep.api.dto.AuthorDTO;
import vn.braronex.app.peep.api.dto.AuthorInfoDTO;
import vn.braronex.app.peep.api.dto.BannerStory;
import vn.braronex.app.peep.api.dto.BannerStoryDTO;
import vn.braronex.app.peep.api.dto.BonusHistoryDTO;
import vn.braronex.app.peep.api.dto.BonusHistoryListDTO;
import vn.braronex.app.peep.api.dto.BranchReadingChapterDTO;
import vn.braronex.app.peep.api.dto.BuyBulkResponseDTO;
import vn.braronex.app.peep.api.dto.CarouselDTO;
import vn.braronex.app.peep.api.dto.CashBackCampaignDTO;
import vn.braronex.app.peep.api.dto.CashBackInfoDTO;
import vn.braronex.app.peep.api.dto.ChapterBaseContentDTO;
import vn.braronex.app.peep.api.dto.ChapterListItemDTO;
import vn.braronex.app.peep.api.dto.ChoiceChapterDTO;
import vn.braronex.app.peep.api.dto.CommentDTO;
import vn.braronex.app.peep.api.dto.CommercialStoriesDTO;
import vn.braronex.app.peep.api.dto.CommercialStoryBannerDTO;
import vn.braronex.app.peep.api.dto.DetailAdvertisementDTO;
import vn.braronex.app.peep.api.dto.GachaStoryDTO;
import vn.braronex.app.peep.api.dto.GroupGachaStoryDTO;
import vn.braronex.app.peep.api.dto.GroupListVariableMasterDTO;
import vn.braronex.app.peep.api.dto.InstagramSharingImageDTO;
import vn.braronex.app.peep.api.dto.PremiumStoryDTO;
import vn.braronex.app.peep.api.dto.PutChoiceNovelResponseDTO;
import vn.braronex.app.peep.api.dto.ReachedEndingMessageDTO;
import vn.braronex.app.peep.api.dto.ReachedEndingMessageDetailDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterDTO;
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO;
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDetailDTO;
import vn.braronex.app.peep.api.dto.RecommendSectionDTO;
import vn.braronex.app.peep.api.dto.RestoreStatusDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionsResponseDTO;
import vn.braronex.app.peep.api.dto.StoryDTO;
import vn.braronex.app.peep.api.dto.StoryRelatedTagResponseDTO;
import vn.braronex.app.peep.api.dto.TopicDTO;
import vn.braronex.app.peep.api.dto.UnpublishedInfoDTO;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.dto.WDayStoriesDTO;
import vn.braronex.app.peep.api.entity.AuthorInfo;
import vn.braronex.app.peep.api.entity.ChapterBaseContent;
import vn.braronex.app.peep.api.entity.ComponentStory;
import vn.braronex.app.peep.api.entity.GachaStory;
import vn.braronex.app.peep.api.entity.PremiumStory;
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail;
import vn.braronex.app.peep.api.entity.ScoreDisplay;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.UnpublishedInfo;

/**
 * Function1 is used raw, without type arguments, so invoke takes and returns Object. Callers must
 * cast the result to the entity type of the chosen branch. Passing a DTO of the wrong type fails
 * with a ClassCastException at that branch's first cast.
 */
public final class DtoMapper implements Function1 {

    /**
     * Each constant is tied to a branch of invoke only by the number passed here, not by its field
     * name. Changing a number silently sends that constant to a different conversion. For example,
     * 5 selects the ChapterBaseContentDTO case.
     */
    public static final DtoMapper chapterBaseContentMapper = new DtoMapper(5);
    public static final DtoMapper choiceChapterMapper = new DtoMapper(2);
    public static final DtoMapper groupGachaMapper = new DtoMapper(3);
    public static final DtoMapper advertisementMapper = new DtoMapper(20);
    /**
     * Index 14 runs a body identical to index 2, so this constant and choiceChapterMapper return
     * equal lists for the same DTO. Editing one case does not change the other.
     */
    public static final DtoMapper choiceChapterListMapper = new DtoMapper(14);
    public static final DtoMapper restoreStatusMapper = new DtoMapper(4);
    public static final DtoMapper wDayStoriesMapper = new DtoMapper(7);
    public static final DtoMapper carouselMapper = new DtoMapper(6);
    public static final DtoMapper cashBackMapper = new DtoMapper(1);
    public static final DtoMapper bonusHistoryMapper = new DtoMapper(0);
    public static final DtoMapper storyCollectionMapper = new DtoMapper(8);
    /**
     * Index 9 repeats the body of index 8 line for line. Both constants turn a StoryCollectionDTO
     * into a list of Story, or null when it has no stories.
     */
    public static final DtoMapper storyCollectionItemsMapper = new DtoMapper(9);
    /**
     * This is the only state an instance holds. It is read on every invoke call to choose the
     * switch case.
     */
    public final int index;

    /**
     * The constructor accepts any int without checking it. An index outside 0 through 28 is not
     * rejected here; it falls to the default branch, which then casts its argument to
     * UserResponse.
     */
    public DtoMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Bonus history: this returns null, not an empty list, when the DTO carries no
                // histories. Callers must handle a null result.
                BonusHistoryListDTO bonusHistoryListDTO = (BonusHistoryListDTO) obj;
                Intrinsics.checkNotNullParameter(bonusHistoryListDTO, "it");
                ArrayList arrayList = null;
                Iterable<BonusHistoryDTO> histories = bonusHistoryListDTO.getHistories();
                if (histories != null) {
                    // collectionSizeOrDefault presizes the list to the source's size when the
                    // source is a Collection, and to 10 otherwise. It only affects capacity, never
                    // the contents.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(histories, 10));
                    for (BonusHistoryDTO bonusHistoryDTO : histories) {
                        Intrinsics.checkNotNullParameter(bonusHistoryDTO, "<this>");
                        Date createdDate = DateFormatter.parseDate(bonusHistoryDTO.getCreatedAt(), null, 2);
                        String expiresAt = bonusHistoryDTO.getExpiresAt();
                        // expiresAt stays a string, with "" for a missing value, while createdAt
                        // just above goes through DateFormatter.parseDate. The two dates therefore
                        // reach BonusHistory in different forms.
                        if (expiresAt == null) {
                            expiresAt = "";
                        }
                        String title = bonusHistoryDTO.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        String text = bonusHistoryDTO.getText();
                        if (text == null) {
                            text = "";
                        }
                        Integer num = bonusHistoryDTO.getNum();
                        // A missing num becomes 0, so an absent count and a real zero look the
                        // same in the entity.
                        int intValue = num != null ? num.intValue() : 0;
                        String bonusType = bonusHistoryDTO.getBonusType();
                        // The arguments follow BonusHistory's constructor order: creation date,
                        // expiry, title, text, count, then bonus type, which defaults to "".
                        arrayList2.add(new BonusHistory(createdDate, expiresAt, title, text, intValue, bonusType == null ? "" : bonusType));
                    }
                    arrayList = arrayList2;
                }
                return arrayList;
            case 1:
                CashBackCampaignDTO cashBackCampaignDTO = (CashBackCampaignDTO) obj;
                Intrinsics.checkNotNullParameter(cashBackCampaignDTO, "it");
                // Cash-back mapping yields null when the campaign has no info DTO. Otherwise it
                // yields a CashBackInfo whose title and text default to "".
                CashBackInfo cashBackInfo = null;
                CashBackInfoDTO cashBackInfoDTO = cashBackCampaignDTO.getCashBackInfoDTO();
                if (cashBackInfoDTO != null) {
                    ScoreDisplay scoreDisplay = StoryMapper.defaultScoreDisplay;
                    String title2 = cashBackInfoDTO.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    String text2 = cashBackInfoDTO.getText();
                    cashBackInfo = new CashBackInfo(title2, text2 != null ? text2 : "");
                }
                return cashBackInfo;
            case 2:
                // Unlike most branches, chapters is used without a null fallback, so the DTO must
                // carry a chapter list here. Items are converted one by one through
                // StoryMapper.toChapterListItem, in source order.
                ChoiceChapterDTO choiceChapterDTO = (ChoiceChapterDTO) obj;
                Intrinsics.checkNotNullParameter(choiceChapterDTO, "choiceChapterDTO");
                Iterable<ChapterListItemDTO> chapters = choiceChapterDTO.getChapters();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(chapters, 10));
                for (ChapterListItemDTO chapterListItem : chapters) {
                    arrayList3.add(StoryMapper.toChapterListItem(chapterListItem));
                }
                return arrayList3;
            case 3:
                GroupGachaStoryDTO groupGachaStoryDTO = (GroupGachaStoryDTO) obj;
                Intrinsics.checkNotNullParameter(groupGachaStoryDTO, "it");
                // Gacha groups: arrayList4 stays null only when the group has no list, and the
                // check after the loop turns that into an empty ArrayList. This branch therefore
                // never returns null.
                ArrayList arrayList4 = null;
                Iterable<GachaStoryDTO> gachaStoryList = groupGachaStoryDTO.getGachaStoryList();
                if (gachaStoryList != null) {
                    ScoreDisplay scoreDisplay2 = StoryMapper.defaultScoreDisplay;
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(gachaStoryList, 10));
                    for (GachaStoryDTO gachaStoryDTO : gachaStoryList) {
                        Intrinsics.checkNotNullParameter(gachaStoryDTO, "<this>");
                        String uid = gachaStoryDTO.getUid();
                        String str = uid == null ? "" : uid;
                        String imageUrl = gachaStoryDTO.getImageUrl();
                        String str2 = imageUrl == null ? "" : imageUrl;
                        Integer allPremiumStoryNum = gachaStoryDTO.getAllPremiumStoryNum();
                        int intValue2 = allPremiumStoryNum != null ? allPremiumStoryNum.intValue() : 0;
                        Integer openedPremiumStoryNum = gachaStoryDTO.getOpenedPremiumStoryNum();
                        int intValue3 = openedPremiumStoryNum != null ? openedPremiumStoryNum.intValue() : 0;
                        Iterable<PremiumStoryDTO> premiumStories = gachaStoryDTO.getPremiumStories();
                        // The premium story list starts empty, so every GachaStory gets a non-null
                        // list even when the DTO has none.
                        ArrayList arrayList6 = new ArrayList();
                        if (premiumStories != null) {
                            ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(premiumStories, 10));
                            for (PremiumStoryDTO premiumStoryDTO : premiumStories) {
                                Intrinsics.checkNotNullParameter(premiumStoryDTO, "<this>");
                                String uuid = premiumStoryDTO.getUuid();
                                String str3 = uuid == null ? "" : uuid;
                                String title3 = premiumStoryDTO.getTitle();
                                String str4 = title3 == null ? "" : title3;
                                Integer rarity = premiumStoryDTO.getRarity();
                                int intValue4 = rarity != null ? rarity.intValue() : 0;
                                String coverUrl = premiumStoryDTO.getCoverUrl();
                                String str5 = coverUrl == null ? "" : coverUrl;
                                String coverUrl2 = premiumStoryDTO.getCoverUrl();
                                // The cover URL is built only when coverUrl is present, and it
                                // receives the DTO's uuid as read, not the "" fallback stored in
                                // str3. With no cover, both cover fields are "".
                                String buildCoverUrl = coverUrl2 != null ? AnalyticsUtils.buildCoverUrl(coverUrl2, premiumStoryDTO.getUuid()) : "";
                                String storyGachaType = premiumStoryDTO.getStoryGachaType();
                                arrayList7.add(new PremiumStory(str3, str4, intValue4, str5, buildCoverUrl, storyGachaType == null ? "" : storyGachaType));
                            }
                            arrayList6 = new ArrayList(arrayList7);
                        }
                        Integer requiredNumForGetCompletePremiumStory = gachaStoryDTO.getRequiredNumForGetCompletePremiumStory();
                        int intValue5 = requiredNumForGetCompletePremiumStory != null ? requiredNumForGetCompletePremiumStory.intValue() : 0;
                        Integer numTickets = gachaStoryDTO.getNumTickets();
                        int intValue6 = numTickets != null ? numTickets.intValue() : 0;
                        UnpublishedInfoDTO unpublishedInfo = gachaStoryDTO.getUnpublishedInfo();
                        // unpublishedInfo2 stays null when the DTO has no unpublished info. The
                        // GachaStory then carries null there, not a default object.
                        UnpublishedInfo unpublishedInfo2 = null;
                        if (unpublishedInfo != null) {
                            String releaseSchedule = unpublishedInfo.getReleaseSchedule();
                            if (releaseSchedule == null) {
                                releaseSchedule = "";
                            }
                            Boolean premiumStoriesDisplayable = unpublishedInfo.getPremiumStoriesDisplayable();
                            // premiumStoriesDisplayable and pushAvailable below both default to
                            // false when absent, so a partly filled UnpublishedInfoDTO still
                            // yields a complete entity.
                            boolean displayable = false;
                            if (premiumStoriesDisplayable != null) {
                                displayable = premiumStoriesDisplayable.booleanValue();
                            }
                            String bonusType2 = unpublishedInfo.getBonusType();
                            if (bonusType2 == null) {
                                bonusType2 = "";
                            }
                            Integer bonusValue = unpublishedInfo.getBonusValue();
                            int intValue7 = bonusValue != null ? bonusValue.intValue() : 0;
                            Boolean pushAvailable = unpublishedInfo.getPushAvailable();
                            unpublishedInfo2 = new UnpublishedInfo(releaseSchedule, displayable, bonusType2, intValue7, pushAvailable != null ? pushAvailable.booleanValue() : false);
                        }
                        // The sixth argument is the literal false for every gacha story; nothing
                        // from the DTO feeds it. Counts missing from the DTO have already been set
                        // to 0.
                        arrayList5.add(new GachaStory(str, str2, intValue2, intValue3, arrayList6, false, intValue5, intValue6, unpublishedInfo2));
                    }
                    arrayList4 = new ArrayList(arrayList5);
                }
                if (arrayList4 == null) {
                    return new ArrayList();
                }
                return arrayList4;
            case 4:
                RestoreStatusDTO restoreStatusDTO = (RestoreStatusDTO) obj;
                Intrinsics.checkNotNullParameter(restoreStatusDTO, "it");
                return DtoMapperKt.toRestoreStatus(restoreStatusDTO);
            case 5:
                // Chapter base content always returns a ChapterBaseContent. Missing parts are
                // replaced with shared defaults or empty collections rather than null.
                ChapterBaseContentDTO chapterBaseContentDTO = (ChapterBaseContentDTO) obj;
                Intrinsics.checkNotNullParameter(chapterBaseContentDTO, "it");
                ScoreDisplay scoreDisplay3 = StoryMapper.defaultScoreDisplay;
                BannerStoryDTO banner = chapterBaseContentDTO.getBanner();
                // A missing banner or author uses StoryMapper's shared default objects. Those
                // instances are shared by every chapter that lacks the field.
                BannerStory bannerStory = banner != null ? StoryMapper.toBannerStory(banner) : StoryMapper.defaultBannerStory;
                AuthorInfoDTO author = chapterBaseContentDTO.getAuthor();
                AuthorInfo authorInfo = author != null ? AsyncRunner.toAuthorInfo(author) : StoryMapper.defaultAuthorInfo;
                String authorMessage = chapterBaseContentDTO.getAuthorMessage();
                if (authorMessage == null) {
                    authorMessage = "";
                }
                Iterable<CommentDTO> pickupComments = chapterBaseContentDTO.getPickupComments();
                ArrayList arrayList8 = new ArrayList();
                if (pickupComments != null) {
                    ArrayList arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pickupComments, 10));
                    for (CommentDTO comment : pickupComments) {
                        arrayList9.add(CommentMapper.toComment(comment));
                    }
                    // All pickup comments are converted first, and only the first 3 are kept. For
                    // example, 5 comments in the DTO yield 3 Comment entities, in source order.
                    List take = CollectionsKt.take(arrayList9, 3);
                    arrayList8 = new ArrayList(take);
                }
                Integer numComments = chapterBaseContentDTO.getNumComments();
                // numComments comes from the DTO's own count, not from the trimmed list. A chapter
                // can therefore report 40 comments while holding only 3 pickup comments.
                int intValue8 = numComments != null ? numComments.intValue() : 0;
                Iterable<RecommendSectionDTO> recommendSections = chapterBaseContentDTO.getRecommendSections();
                ArrayList arrayList10 = new ArrayList();
                if (recommendSections != null) {
                    // i2 counts sections only to detect int overflow. Its value is never used to
                    // pick or order sections.
                    int i2 = 0;
                    for (RecommendSectionDTO recommendSectionDTO : recommendSections) {
                        int i3 = i2 + 1;
                        // i2 can only go negative after passing Integer.MAX_VALUE sections, and
                        // then throwIndexOverflow throws. The throw null after it is never
                        // reached.
                        if (i2 >= 0) {
                            Collection stories = recommendSectionDTO.getStories();
                            // Sections whose stories are null or empty are skipped entirely. The
                            // result can therefore hold fewer sections than the DTO, and never an
                            // empty one.
                            if (!(stories == null || stories.isEmpty())) {
                                ArrayList<StoryDTO> stories2 = recommendSectionDTO.getStories();
                                // Each kept section is capped at 6 stories. A section with 10
                                // story DTOs yields its first 6 converted stories.
                                List story = stories2 != null ? CollectionsKt.take(StoryMapper.toStoryList(stories2), 6) : new ArrayList();
                                String title4 = recommendSectionDTO.getTitle();
                                if (title4 == null) {
                                    title4 = "";
                                }
                                Boolean isHighlighted = recommendSectionDTO.isHighlighted();
                                // Every section is tagged with the fixed type "series_stories",
                                // whatever its source. isHighlighted defaults to false.
                                arrayList10.add(new ComponentStory("series_stories", title4, story, isHighlighted != null ? isHighlighted.booleanValue() : false));
                            }
                            i2 = i3;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                return new ChapterBaseContent(bannerStory, authorInfo, authorMessage, arrayList8, intValue8, arrayList10);
            case 6:
                CarouselDTO carouselDTO = (CarouselDTO) obj;
                Intrinsics.checkNotNullParameter(carouselDTO, "it");
                StoryDTO storyDTO = carouselDTO.getStoryDTO();
                // Carousel items without a story map to null, so a list mapped with this constant
                // can contain null entries.
                return storyDTO != null ? StoryMapper.toStory(storyDTO) : null;
            case 7:
                WDayStoriesDTO wDayStoriesDTO = (WDayStoriesDTO) obj;
                Intrinsics.checkNotNullParameter(wDayStoriesDTO, "it");
                // Weekday stories are converted entirely by DtoMappers.toWDayStories; this branch
                // only casts the argument and checks it for null.
                return DtoMappers.toWDayStories(wDayStoriesDTO);
            case 8:
                StoryCollectionDTO storyCollectionDTO = (StoryCollectionDTO) obj;
                Intrinsics.checkNotNullParameter(storyCollectionDTO, "it");
                Iterable<StoryDTO> stories3 = storyCollectionDTO.getStories();
                // Without stories this returns null rather than an empty list. That differs from
                // index 10, which returns an empty list when its collections are missing.
                if (stories3 == null) {
                    return null;
                }
                ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stories3, 10));
                for (StoryDTO storyDTO2 : stories3) {
                    arrayList11.add(StoryMapper.toStory(storyDTO2));
                }
                return arrayList11;
            case 9:
                StoryCollectionDTO storyCollectionDTO2 = (StoryCollectionDTO) obj;
                Intrinsics.checkNotNullParameter(storyCollectionDTO2, "it");
                Iterable<StoryDTO> stories4 = storyCollectionDTO2.getStories();
                if (stories4 == null) {
                    return null;
                }
                ArrayList arrayList12 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stories4, 10));
                for (StoryDTO storyDTO3 : stories4) {
                    arrayList12.add(StoryMapper.toStory(storyDTO3));
                }
                return arrayList12;
            case 10:
                StoryCollectionsResponseDTO storyCollectionsResponseDTO = (StoryCollectionsResponseDTO) obj;
                Intrinsics.checkNotNullParameter(storyCollectionsResponseDTO, "it");
                Iterable<StoryCollectionDTO> collections = storyCollectionsResponseDTO.getCollections();
                // Each collection goes through StoryMapper.toStoryCollection, the same conversion
                // that index 21 applies to a single collection.
                if (collections != null) {
                    ArrayList arrayList13 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
                    for (StoryCollectionDTO storyCollectionToEntity : collections) {
                        arrayList13.add(StoryMapper.toStoryCollection(storyCollectionToEntity));
                    }
                    return arrayList13;
                }
                // When collections is missing, EmptyList.INSTANCE is returned in place of a freshly built list.
                return EmptyList.INSTANCE;
            case 11:
                AllStoriesByGenreDTO allStoriesByGenreDTO = (AllStoriesByGenreDTO) obj;
                Intrinsics.checkNotNullParameter(allStoriesByGenreDTO, "it");
                // topicInfo stays null when the DTO has no topic. Its title and description
                // default to "" only when a topic exists.
                TopicInfo topicInfo = null;
                TopicDTO topic = allStoriesByGenreDTO.getTopic();
                if (topic != null) {
                    String title5 = topic.getTitle();
                    if (title5 == null) {
                        title5 = "";
                    }
                    String description = topic.getDescription();
                    topicInfo = new TopicInfo(title5, description != null ? description : "");
                }
                // A missing story collection stays null in GenreStories, while indexPageTitle and
                // path below fall back to "". Callers must therefore null-check the story list but
                // not those strings.
                ArrayList arrayList14 = null;
                Iterable<StoryDTO> collection = allStoriesByGenreDTO.getCollection();
                if (collection != null) {
                    ArrayList arrayList15 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                    for (StoryDTO storyToEntity : collection) {
                        arrayList15.add(StoryMapper.toStory(storyToEntity));
                    }
                    arrayList14 = arrayList15;
                }
                String indexPageTitle = allStoriesByGenreDTO.getIndexPageTitle();
                if (indexPageTitle == null) {
                    indexPageTitle = "";
                }
                String path = allStoriesByGenreDTO.getPath();
                return new GenreStories(topicInfo, arrayList14, indexPageTitle, path != null ? path : "");
            case 12:
                StoryRelatedTagResponseDTO storyRelatedTagResponseDTO = (StoryRelatedTagResponseDTO) obj;
                Intrinsics.checkNotNullParameter(storyRelatedTagResponseDTO, "it");
                ScoreDisplay scoreDisplay4 = StoryMapper.defaultScoreDisplay;
                String title7 = storyRelatedTagResponseDTO.getTitle();
                List<StoryDTO> stories6 = storyRelatedTagResponseDTO.getStories();
                // A missing title becomes "". A missing story list is replaced by EmptyList.INSTANCE.
                List relatedStories = stories6 != null ? StoryMapper.toStories(stories6) : EmptyList.INSTANCE;
                return new StoryRelatedTagResponse(title7 != null ? title7 : "", relatedStories);
            case 13:
                AuthorDTO authorDTO = (AuthorDTO) obj;
                Intrinsics.checkNotNullParameter(authorDTO, "it");
                AuthorInfoDTO authorProfile = authorDTO.getAuthorProfile();
                // An author without a profile maps to null. A present profile goes through
                // AsyncRunner.toAuthorInfo, the same conversion the chapter branch uses for its
                // author.
                return authorProfile != null ? AsyncRunner.toAuthorInfo(authorProfile) : null;
            case 14:
                ChoiceChapterDTO choiceChapterDTO2 = (ChoiceChapterDTO) obj;
                Intrinsics.checkNotNullParameter(choiceChapterDTO2, "choiceChapterDTO");
                Iterable<ChapterListItemDTO> chapters2 = choiceChapterDTO2.getChapters();
                ArrayList arrayList16 = new ArrayList(CollectionsKt.collectionSizeOrDefault(chapters2, 10));
                // Index 14 handles a ChoiceChapterDTO exactly as index 2 does, one
                // toChapterListItem call per chapter, and it also requires chapters to be
                // non-null.
                for (ChapterListItemDTO chapterListItem2 : chapters2) {
                    arrayList16.add(StoryMapper.toChapterListItem(chapterListItem2));
                }
                return arrayList16;
            case 15:
                ReachedEndingMessageDTO reachedEndingMessageDTO = (ReachedEndingMessageDTO) obj;
                Intrinsics.checkNotNullParameter(reachedEndingMessageDTO, "it");
                ReachedEndingMessageDetailDTO reachedEndingMessageDetailDTO = reachedEndingMessageDTO.getReachedEndingMessageDetailDTO();
                ScoreDisplay scoreDisplay5 = StoryMapper.defaultScoreDisplay;
                // The nested detail DTO is passed to checkNotNullParameter, so a response without
                // detail fails here instead of returning null, unlike the carousel, author and
                // advertisement branches.
                Intrinsics.checkNotNullParameter(reachedEndingMessageDetailDTO, "<this>");
                String imageUrl2 = reachedEndingMessageDetailDTO.getImageUrl();
                if (imageUrl2 == null) {
                    imageUrl2 = "";
                }
                String text3 = reachedEndingMessageDetailDTO.getText();
                if (text3 == null) {
                    text3 = "";
                }
                String chapterUuid = reachedEndingMessageDetailDTO.getChapterUuid();
                if (chapterUuid == null) {
                    chapterUuid = "";
                }
                String buttonText = reachedEndingMessageDetailDTO.getButtonText();
                // All four fields default to "", so a detail with only a chapter UUID still yields
                // a full ReachedEndingMessageDetail.
                return new ReachedEndingMessageDetail(imageUrl2, text3, chapterUuid, buttonText != null ? buttonText : "");
            case 16:
                ReadingNovelChapterDetailDTO readingNovelChapterDetailDTO = (ReadingNovelChapterDetailDTO) obj;
                Intrinsics.checkNotNullParameter(readingNovelChapterDetailDTO, "it");
                // The chapter is passed to StoryMapper.toNovelChapter with no null check in this
                // branch.
                return StoryMapper.toNovelChapter(readingNovelChapterDetailDTO.getChapter());
            case 17:
                CommercialStoriesDTO commercialStoriesDTO = (CommercialStoriesDTO) obj;
                Intrinsics.checkNotNullParameter(commercialStoriesDTO, "it");
                ScoreDisplay scoreDisplay6 = StoryMapper.defaultScoreDisplay;
                String title6 = commercialStoriesDTO.getTitle();
                if (title6 == null) {
                    title6 = "";
                }
                List<StoryDTO> stories5 = commercialStoriesDTO.getStories();
                // Missing stories become the shared EmptyList.INSTANCE, as in the related-tag
                // branch.
                List list = stories5 != null ? StoryMapper.toStories(stories5) : EmptyList.INSTANCE;
                CommercialStoryBannerDTO banner2 = commercialStoriesDTO.getBanner();
                ImageSource imageSource;
                // A missing banner still yields an ImageSource built from two empty strings, so
                // CommercialStories always receives a non-null image source.
                if (banner2 != null) {
                    String imageUrl3 = banner2.getImageUrl();
                    String deepLink = banner2.getDeepLink();
                    imageSource = new ImageSource(imageUrl3 == null ? "" : imageUrl3, deepLink != null ? deepLink : "");
                } else {
                    imageSource = new ImageSource("", "");
                }
                return new CommercialStories(title6, list, imageSource);
            case 18:
                StoryDTO storyDTO4 = (StoryDTO) obj;
                Intrinsics.checkNotNullParameter(storyDTO4, "it");
                // This converts a bare StoryDTO with the same StoryMapper.toStory call that index
                // 6 applies to a carousel's nested story.
                return StoryMapper.toStory(storyDTO4);
            case 19:
                GroupListVariableMasterDTO groupListVariableMasterDTO = (GroupListVariableMasterDTO) obj;
                Intrinsics.checkNotNullParameter(groupListVariableMasterDTO, "it");
                // The variable list is read and handed to StoryMapper.toGroupVariableMasters as it
                // is; this branch adds no default.
                return StoryMapper.toGroupVariableMasters(groupListVariableMasterDTO.getVariableList());
            case 20:
                AdvertisementDTO advertisementDTO = (AdvertisementDTO) obj;
                Intrinsics.checkNotNullParameter(advertisementDTO, "it");
                DetailAdvertisementDTO detailAdvertisementDTO = advertisementDTO.getDetailAdvertisementDTO();
                // An advertisement without detail maps to null; otherwise
                // StoryMapper.toDetailAdvertisement builds the entity.
                return detailAdvertisementDTO != null ? StoryMapper.toDetailAdvertisement(detailAdvertisementDTO) : null;
            case 21:
                StoryCollectionDTO storyCollectionDTO3 = (StoryCollectionDTO) obj;
                Intrinsics.checkNotNullParameter(storyCollectionDTO3, "it");
                // This branch maps one StoryCollectionDTO to a collection entity. Indices 8 and 9
                // instead return only its stories as a list.
                return StoryMapper.toStoryCollection(storyCollectionDTO3);
            case 22:
                InstagramSharingImageDTO instagramSharingImageDTO = (InstagramSharingImageDTO) obj;
                Intrinsics.checkNotNullParameter(instagramSharingImageDTO, "it");
                String shareImage = instagramSharingImageDTO.getShareImage();
                if (shareImage == null) {
                    shareImage = "";
                }
                String backgroundImage = instagramSharingImageDTO.getBackgroundImage();
                // Both image strings default to "", so the entity never holds null for either one.
                return new InstagramSharingImage(shareImage, backgroundImage != null ? backgroundImage : "");
            case 23:
                PutChoiceNovelResponseDTO putChoiceNovelResponseDTO = (PutChoiceNovelResponseDTO) obj;
                Intrinsics.checkNotNullParameter(putChoiceNovelResponseDTO, "it");
                ScoreDisplay scoreDisplay7 = StoryMapper.defaultScoreDisplay;
                // The novel chapter and the user are passed to their converters with no null check
                // here. Index 24 instead checks both its story and its user first.
                return new PutChoiceNovelResponse(StoryMapper.toNovelChapter(putChoiceNovelResponseDTO.getNovelChapter()), DtoMapperKt.toUser(putChoiceNovelResponseDTO.getUser()));
            case 24:
                BuyBulkResponseDTO buyBulkResponseDTO = (BuyBulkResponseDTO) obj;
                Intrinsics.checkNotNullParameter(buyBulkResponseDTO, "it");
                ScoreDisplay scoreDisplay8 = StoryMapper.defaultScoreDisplay;
                StoryDTO story2 = buyBulkResponseDTO.getStory();
                Story story3 = story2 != null ? StoryMapper.toStory(story2) : null;
                UserDTO user = buyBulkResponseDTO.getUser();
                // Either field of BuyBulkResponse may be null when the matching DTO part is
                // absent.
                return new BuyBulkResponse(story3, user != null ? DtoMapperKt.toUser(user) : null);
            case 25:
                ReadingNovelChapterDTO readingNovelChapterDTO = (ReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(readingNovelChapterDTO, "it");
                // Reading chapter responses at indices 25 through 28 are fully converted by
                // StoryMapper. These branches only cast and null-check the argument.
                return StoryMapper.toReadingNovelChapterInfo(readingNovelChapterDTO);
            case 26:
                ReadingChapterDTO readingChapterDTO = (ReadingChapterDTO) obj;
                Intrinsics.checkNotNullParameter(readingChapterDTO, "it");
                return StoryMapper.toReadingChapterInfo(readingChapterDTO);
            case 27:
                BranchReadingChapterDTO branchReadingChapterDTO = (BranchReadingChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingChapterDTO, "it");
                return StoryMapper.toBranchReadingChapterInfo(branchReadingChapterDTO);
            case 28:
                BranchReadingChapterDTO branchReadingChapterDTO2 = (BranchReadingChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingChapterDTO2, "it");
                // Index 28 repeats index 27, so branchReadingChapterMapper and
                // branchReadingChapterAltMapper behave the same.
                return StoryMapper.toBranchReadingChapterInfo(branchReadingChapterDTO2);
            default:
                // The default branch runs for index 29 and for any index without a case. It
                // returns null when the response carries no user, and otherwise converts through
                // DtoMapperKt.toUser.
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                return userDTO != null ? DtoMapperKt.toUser(userDTO) : null;
        }
    }

    /**
     * These constants are declared after invoke, but each one only stores its index. Their place
     * and order in the class do not affect what they do.
     */
    public static final DtoMapper authorMapper = new DtoMapper(13);
    public static final DtoMapper putChoiceNovelMapper = new DtoMapper(23);
    public static final DtoMapper storyMapper = new DtoMapper(18);
    /**
     * Index 29 has no case of its own; this constant reaches invoke's default branch, which
     * expects a UserResponse.
     */
    public static final DtoMapper userResponseMapper = new DtoMapper(29);
    public static final DtoMapper buyBulkMapper = new DtoMapper(24);
    public static final DtoMapper readingNovelChapterDetailMapper = new DtoMapper(16);
    public static final DtoMapper branchReadingChapterMapper = new DtoMapper(27);
    public static final DtoMapper variableListMapper = new DtoMapper(19);
    /**
     * This constant uses index 28, whose body duplicates index 27's, so it maps a
     * BranchReadingChapterDTO exactly as branchReadingChapterMapper does.
     */
    public static final DtoMapper branchReadingChapterAltMapper = new DtoMapper(28);
    public static final DtoMapper instagramSharingMapper = new DtoMapper(22);
    public static final DtoMapper readingNovelChapterMapper = new DtoMapper(25);
    public static final DtoMapper commercialStoriesMapper = new DtoMapper(17);
    public static final DtoMapper readingChapterMapper = new DtoMapper(26);
    /**
     * Index 12 maps a related-tag response; its defaults for title and stories are covered by the
     * comment inside that case.
     */
    public static final DtoMapper relatedTagMapper = new DtoMapper(12);
    public static final DtoMapper reachedEndingMapper = new DtoMapper(15);
    public static final DtoMapper genreStoriesMapper = new DtoMapper(11);
    public static final DtoMapper storyCollectionDetailMapper = new DtoMapper(21);
    /**
     * Index 10 returns a list of collection entities, or EmptyList.INSTANCE when the response
     * lists no collections, so callers never receive null from it.
     */
    public static final DtoMapper storyCollectionsMapper = new DtoMapper(10);
}
