/*
 * Turns deserialized API response objects into the app's model values through one Function1 class,
 * where an integer fixed at construction decides what each instance does. Thirty shared instances,
 * indexed 0 to 29, are built once in the static initializer and exposed as named constants, so
 * callers pass a constant wherever a one-argument function is expected. Each invoke call switches
 * on that index and casts its argument to the DTO type that branch expects. It then either
 * delegates to StoryMapper, DtoMappers, DtoMapperKt or DateFormatter, or builds the model inline
 * with empty-string, zero and false defaults. Instances hold no state beyond the index.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.ContinueReadingInfo;
import app.model.ContinueReadingModal;
import app.model.CoverStories;
import app.model.NotificationItem;
import app.model.ProductRef;
import app.model.ReadingBalloonResult;
import app.model.SubscriptionHistoryItem;
import app.model.SuggestSearch;
import app.model.SuggestSearchItem;
import app.model.SuggestSearchStory;
import app.model.TextValue;

import app.peep.mapper.DateFormatter;
import app.peep.mapper.DtoMappers;
import app.peep.mapper2.DtoMapperKt;
import app.peep.mapper2.GroupNotificationMapper;
import app.peep.mapper2.StoryMapper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.AnalyticsUtils;

import vn.braronex.app.peep.api.dto.AfterReadingComponentDTO;
import vn.braronex.app.peep.api.dto.BannerReadStory;
import vn.braronex.app.peep.api.dto.BannerReadStoryDTO;
import vn.braronex.app.peep.api.dto.BannerStoryDTO;
import vn.braronex.app.peep.api.dto.BranchHistoriesDTO;
import vn.braronex.app.peep.api.dto.BranchHistoryDTO;
import vn.braronex.app.peep.api.dto.BranchReadingChapterDetailDTO;
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDTO;
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDetailDTO;
import vn.braronex.app.peep.api.dto.CarouselDTO;
import vn.braronex.app.peep.api.dto.ChapterListDTO;
import vn.braronex.app.peep.api.dto.ChapterListItemDTO;
import vn.braronex.app.peep.api.dto.ChoiceChapterDTO;
import vn.braronex.app.peep.api.dto.ComponentDTO;
import vn.braronex.app.peep.api.dto.ContinueReadingInfoDTO;
import vn.braronex.app.peep.api.dto.ContinueReadingModalDTO;
import vn.braronex.app.peep.api.dto.CoverStoriesDTO;
import vn.braronex.app.peep.api.dto.ForceUpdateDTO;
import vn.braronex.app.peep.api.dto.ForceUpdateInfoDTO;
import vn.braronex.app.peep.api.dto.GroupListVariableMasterDTO;
import vn.braronex.app.peep.api.dto.HistoryPurchaseResponseDTO;
import vn.braronex.app.peep.api.dto.HistoryPurchaseResponseDTOKt;
import vn.braronex.app.peep.api.dto.ListNotificationPeepDTO;
import vn.braronex.app.peep.api.dto.NotificationPeepDTO;
import vn.braronex.app.peep.api.dto.QuestUserDTO;
import vn.braronex.app.peep.api.dto.ReadingBalloonDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterDetailDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterNovelDTO;
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO;
import vn.braronex.app.peep.api.dto.RestoreStatusDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionsResponseDTO;
import vn.braronex.app.peep.api.dto.StoryDTO;
import vn.braronex.app.peep.api.dto.SubscriptionHistoryDTO;
import vn.braronex.app.peep.api.dto.SubscriptionHistoryListDTO;
import vn.braronex.app.peep.api.dto.SuggestSearchDTO;
import vn.braronex.app.peep.api.dto.SuggestSearchItemDTO;
import vn.braronex.app.peep.api.dto.SuggestSearchStoryDTO;
import vn.braronex.app.peep.api.dto.TwitterShareContentDTO;
import vn.braronex.app.peep.api.entity.BranchHistory;
import vn.braronex.app.peep.api.entity.GroupNotification;
import vn.braronex.app.peep.api.entity.ScoreDisplay;

// Maps API response DTOs to models; the case index selects the mapping an instance performs.
public final class ResponseMapper implements Function1 {
    /**
     * Shared instances, one per mapping. The index each one receives in the static block decides
     * which DTO type it accepts, and passing any other type to it fails with a ClassCastException
     * at the cast inside invoke.
     */
    public static final ResponseMapper branchHistoriesMapper;
    public static final ResponseMapper branchReadingChapterMapper;
    public static final ResponseMapper branchReadingNovelChapterMapper;
    public static final ResponseMapper branchReadingNovelDetailMapper;
    public static final ResponseMapper bannerReadStoryMapper;
    public static final ResponseMapper carouselStoryAltMapper;
    public static final ResponseMapper carouselStoryMapper;
    public static final ResponseMapper chapterListMapper;
    public static final ResponseMapper choiceChapterMapper;
    public static final ResponseMapper continueReadingMapper;
    public static final ResponseMapper coverStoriesMapper;
    public static final ResponseMapper defaultBranchNovelMapper;
    public static final ResponseMapper forceUpdateMapper;
    public static final ResponseMapper groupVariableListMapper;
    public static final ResponseMapper notificationListMapper;
    public static final ResponseMapper afterReadingComponentMapper;
    public static final ResponseMapper purchaseResponseMapper;
    public static final ResponseMapper questUserMapper;
    public static final ResponseMapper readingBalloonMapper;
    public static final ResponseMapper readingChapterDetailMapper;
    public static final ResponseMapper readingChapterMapper;
    public static final ResponseMapper readingNovelChapterMapper;
    public static final ResponseMapper readingChapterNovelMapper;
    public static final ResponseMapper restoreStatusMapper;
    public static final ResponseMapper storyCollectionMapper;
    public static final ResponseMapper storyCollectionsMapper;
    public static final ResponseMapper subscriptionHistoryMapper;
    public static final ResponseMapper suggestSearchMapper;
    public static final ResponseMapper twitterShareMapper;
    public static final ResponseMapper unitMapper;
    /**
     * Selects the switch branch in invoke and is fixed at construction. Values 0 to 28 pick their
     * own labelled branch, while 29 or any other value falls to the default branch.
     */
    public final int caseIndex;

    static {
        // Each index here must match a case label in invoke: unitMapper gets 0, which only yields
        // Unit, and defaultBranchNovelMapper gets 29, which has no label of its own and so reaches
        // the default branch. Giving a constant a different index silently changes what that
        // constant maps.
        unitMapper = new ResponseMapper(0);
        purchaseResponseMapper = new ResponseMapper(1);
        subscriptionHistoryMapper = new ResponseMapper(2);
        branchReadingChapterMapper = new ResponseMapper(3);
        questUserMapper = new ResponseMapper(4);
        bannerReadStoryMapper = new ResponseMapper(5);
        branchReadingNovelChapterMapper = new ResponseMapper(6);
        afterReadingComponentMapper = new ResponseMapper(7);
        restoreStatusMapper = new ResponseMapper(8);
        storyCollectionMapper = new ResponseMapper(9);
        carouselStoryMapper = new ResponseMapper(10);
        forceUpdateMapper = new ResponseMapper(11);
        groupVariableListMapper = new ResponseMapper(12);
        suggestSearchMapper = new ResponseMapper(13);
        continueReadingMapper = new ResponseMapper(14);
        notificationListMapper = new ResponseMapper(15);
        carouselStoryAltMapper = new ResponseMapper(16);
        readingChapterNovelMapper = new ResponseMapper(17);
        branchHistoriesMapper = new ResponseMapper(18);
        chapterListMapper = new ResponseMapper(19);
        storyCollectionsMapper = new ResponseMapper(20);
        coverStoriesMapper = new ResponseMapper(21);
        branchReadingNovelDetailMapper = new ResponseMapper(22);
        readingBalloonMapper = new ResponseMapper(23);
        twitterShareMapper = new ResponseMapper(24);
        readingChapterDetailMapper = new ResponseMapper(25);
        choiceChapterMapper = new ResponseMapper(26);
        readingNovelChapterMapper = new ResponseMapper(27);
        readingChapterMapper = new ResponseMapper(28);
        defaultBranchNovelMapper = new ResponseMapper(29);
    }

    /**
     * The constructor is public, so more instances can be created with any index. An index with no
     * case label behaves like the default branch and expects a BranchReadingNovelChapterDTO.
     */
    public ResponseMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Runs the mapping chosen by caseIndex on one DTO. The argument is cast to the branch's type
     * first, so a mismatched type throws ClassCastException before any mapping happens. In every
     * branch except index 0, a null argument is then rejected by Intrinsics.checkNotNullParameter.
     * The results are new model objects, lists of them, the shared EmptyList.INSTANCE, or null in
     * the branches that return null.
     */
    @Override
    public final Object invoke(Object obj) {
        // emptyList starts as null and stays null in the list branches whose source list is
        // missing, so cases 2, 7, 9 and 15 return null rather than an empty list. Cases 18 and 20
        // assign EmptyList.INSTANCE instead.
        List emptyList = null;
        // Empty-string fallback that cases 11, 13 and 24 overwrite only when the DTO supplies a
        // non-null string. Because it is a local, it starts as "" again on every call.
        String str = "";
        switch (this.caseIndex) {
            // Accepts a Boolean, or null since this branch has no null check, and always returns
            // Unit.INSTANCE.
            case 0:
                Boolean flag = (Boolean) obj;
                return Unit.INSTANCE;
            // The whole purchase-history conversion is left to
            // HistoryPurchaseResponseDTOKt.toPurchaseResponse.
            case 1:
                HistoryPurchaseResponseDTO historyPurchaseResponseDTO = (HistoryPurchaseResponseDTO) obj;
                Intrinsics.checkNotNullParameter(historyPurchaseResponseDTO, "it");
                return HistoryPurchaseResponseDTOKt.toPurchaseResponse(historyPurchaseResponseDTO);
            // Builds one SubscriptionHistoryItem per plan entry, in source order. Each nullable
            // string becomes "", each nullable star count becomes 0 and a null unlimited-readable
            // flag becomes false.
            case 2:
                SubscriptionHistoryListDTO subscriptionHistoryListDTO = (SubscriptionHistoryListDTO) obj;
                Intrinsics.checkNotNullParameter(subscriptionHistoryListDTO, "it");
                Iterable subscriptionPlan = subscriptionHistoryListDTO.getSubscriptionPlan();
                if (subscriptionPlan != null) {
                    // collectionSizeOrDefault presizes the list to the source's size when the
                    // source is a Collection, and to 10 otherwise. Every mapped-list loop below
                    // sizes its list the same way.
                    ArrayList subscriptionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptionPlan, 10));
                    for (SubscriptionHistoryDTO subscriptionHistoryDTO : (Iterable<SubscriptionHistoryDTO>) subscriptionPlan) {
                        Intrinsics.checkNotNullParameter(subscriptionHistoryDTO, "<this>");
                        String displayName = subscriptionHistoryDTO.getDisplayName();
                        if (displayName == null) {
                            displayName = "";
                        }
                        // The subscription, bonus and total star counts are read separately, so
                        // each one falls back to 0 on its own without affecting the others.
                        Integer numSubscriptionStars = subscriptionHistoryDTO.getNumSubscriptionStars();
                        int subscriptionStars = numSubscriptionStars != null ? numSubscriptionStars.intValue() : 0;
                        Integer numBonusStars = subscriptionHistoryDTO.getNumBonusStars();
                        int bonusStars = numBonusStars != null ? numBonusStars.intValue() : 0;
                        Integer numStars = subscriptionHistoryDTO.getNumStars();
                        int stars = numStars != null ? numStars.intValue() : 0;
                        // The next-update date is converted by DateFormatter.format with null and
                        // 2 as its extra arguments, the same call that formats notification
                        // publish dates in case 15.
                        String nextUpdateDate = DateFormatter.format(subscriptionHistoryDTO.getNextUpdateDate(), null, 2);
                        String paymentMethod = subscriptionHistoryDTO.getPaymentMethod();
                        if (paymentMethod == null) {
                            paymentMethod = "";
                        }
                        String subscriptionType = subscriptionHistoryDTO.getSubscriptionType();
                        if (subscriptionType == null) {
                            subscriptionType = "";
                        }
                        Boolean unlimitedReadable = subscriptionHistoryDTO.isUnlimitedReadable();
                        boolean unlimited = unlimitedReadable != null ? unlimitedReadable.booleanValue() : false;
                        String activePeriod = subscriptionHistoryDTO.getActivePeriod();
                        // activePeriod is the only field whose fallback is not empty: a missing
                        // value becomes "month". Example: a plan with numStars null, numBonusStars
                        // 5 and activePeriod null yields stars 0, bonusStars 5 and period "month".
                        subscriptionItems.add(new SubscriptionHistoryItem(displayName, subscriptionStars, bonusStars, stars, nextUpdateDate, paymentMethod, subscriptionType, unlimited, activePeriod != null ? activePeriod : "month"));
                    }
                    emptyList = subscriptionItems;
                }
                // This is null when getSubscriptionPlan returned null; an empty plan list gives an
                // empty ArrayList instead.
                return emptyList;
            // Only the nested chapter is mapped, by StoryMapper.toDetailedChapter. Case 25 uses
            // the same call on a ReadingChapterDetailDTO's chapter.
            case 3:
                BranchReadingChapterDetailDTO branchReadingChapterDetailDTO = (BranchReadingChapterDetailDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingChapterDetailDTO, "it");
                return StoryMapper.toDetailedChapter(branchReadingChapterDetailDTO.getChapter());
            case 4:
                QuestUserDTO questUserDTO = (QuestUserDTO) obj;
                Intrinsics.checkNotNullParameter(questUserDTO, "it");
                return DtoMappers.toQuestList(questUserDTO);
            case 5:
                BannerReadStoryDTO bannerReadStoryDTO = (BannerReadStoryDTO) obj;
                Intrinsics.checkNotNullParameter(bannerReadStoryDTO, "it");
                ScoreDisplay scoreDisplay = StoryMapper.defaultScoreDisplay;
                // A missing banner story is replaced by StoryMapper.defaultBannerStory, so a
                // BannerReadStory is returned either way.
                BannerStoryDTO bannerStoryDTO = bannerReadStoryDTO.getBannerStoryDTO();
                return new BannerReadStory(bannerStoryDTO != null ? StoryMapper.toBannerStory(bannerStoryDTO) : StoryMapper.defaultBannerStory);
            case 6:
                BranchReadingNovelChapterDTO branchReadingNovelChapterDTO = (BranchReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingNovelChapterDTO, "it");
                return StoryMapper.toBranchReadingNovelChapterInfo(branchReadingNovelChapterDTO);
            // The argument is cast twice, once for the null check and once to read the components.
            // A null component list returns null, an empty one returns an empty list, and each
            // element goes through DtoMappers.toComponent in order.
            case 7:
                Intrinsics.checkNotNullParameter((AfterReadingComponentDTO) obj, "it");
                List components = ((AfterReadingComponentDTO) obj).getComponents();
                if (components != null) {
                    ArrayList componentItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(components, 10));
                    // emptyList is bound to the new list before the loop fills it, so the returned
                    // reference is the populated list.
                    emptyList = componentItems;
                    for (ComponentDTO componentDTO : (Iterable<ComponentDTO>) components) {
                        componentItems.add(DtoMappers.toComponent(componentDTO));
                    }
                }
                return emptyList;
            case 8:
                RestoreStatusDTO restoreStatusDTO = (RestoreStatusDTO) obj;
                Intrinsics.checkNotNullParameter(restoreStatusDTO, "it");
                return DtoMapperKt.toRestoreStatus(restoreStatusDTO);
            // Each story of the collection goes through StoryMapper.toStory in order. A null story
            // list returns null.
            case 9:
                Intrinsics.checkNotNullParameter((StoryCollectionDTO) obj, "it");
                List<StoryDTO> stories = ((StoryCollectionDTO) obj).getStories();
                if (stories != null) {
                    ArrayList storyItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(stories, 10));
                    emptyList = storyItems;
                    for (StoryDTO collectionStoryDTO : stories) {
                        storyItems.add(StoryMapper.toStory(collectionStoryDTO));
                    }
                }
                return emptyList;
            // The carousel's single story is mapped with StoryMapper.toStory, and the result is
            // null when the carousel has none. Case 16 performs the same mapping.
            case 10:
                Intrinsics.checkNotNullParameter((CarouselDTO) obj, "it");
                StoryDTO storyDTO = ((CarouselDTO) obj).getStoryDTO();
                if (storyDTO != null) {
                    return StoryMapper.toStory(storyDTO);
                }
                return null;
            // Returns null when the info block is absent. Otherwise it packs the update type and
            // title image URL into a ProductRef, each defaulting to "" when missing. Example: info
            // with a type but a null image URL yields a ProductRef of that type and "".
            case 11:
                Intrinsics.checkNotNullParameter((ForceUpdateDTO) obj, "it");
                ForceUpdateInfoDTO info = ((ForceUpdateDTO) obj).getInfo();
                if (info != null) {
                    ScoreDisplay scoreDisplay2 = StoryMapper.defaultScoreDisplay;
                    String updateType = info.getType();
                    if (updateType == null) {
                        updateType = "";
                    }
                    String titleImageUrl = info.getTitleImageUrl();
                    if (titleImageUrl != null) {
                        str = titleImageUrl;
                    }
                    return new ProductRef(updateType, str);
                }
                return null;
            // The null check names the parameter groupListVariableMasterDTO rather than "it", so a
            // null-input error carries that name. The variable list is passed to
            // StoryMapper.toGroupVariableMasters exactly as returned.
            case 12:
                GroupListVariableMasterDTO groupListVariableMasterDTO = (GroupListVariableMasterDTO) obj;
                Intrinsics.checkNotNullParameter(groupListVariableMasterDTO, "groupListVariableMasterDTO");
                return StoryMapper.toGroupVariableMasters(groupListVariableMasterDTO.getVariableList());
            // Assembles a SuggestSearch from four independent parts: view-all items, a
            // recommended-stories block, genres and categories. A missing part becomes an empty
            // list or an empty SuggestSearchStory, so none of the four parts is null.
            case 13:
                SuggestSearchDTO suggestSearchDTO = (SuggestSearchDTO) obj;
                Intrinsics.checkNotNullParameter(suggestSearchDTO, "it");
                // View-all, genre and category entries all go through
                // DateFormatter.toSuggestSearchItem and keep their source order.
                Iterable viewAll = suggestSearchDTO.getViewAll();
                ArrayList<SuggestSearchItem> items;
                if (viewAll != null) {
                    items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(viewAll, 10));
                    for (SuggestSearchItemDTO viewAllItemDTO : (Iterable<SuggestSearchItemDTO>) viewAll) {
                        items.add(DateFormatter.toSuggestSearchItem(viewAllItemDTO));
                    }
                } else {
                    // A missing view-all, genre or category list becomes a new mutable ArrayList,
                    // whereas missing recommended stories fall back to the shared
                    // EmptyList.INSTANCE.
                    items = new ArrayList<>();
                }
                // When the block is present, a null name takes "" from str and a null story list
                // takes EmptyList.INSTANCE. When the block is absent, the result is
                // SuggestSearchStory("", EmptyList.INSTANCE).
                SuggestSearchStoryDTO recommendStories = suggestSearchDTO.getRecommendStories();
                SuggestSearchStory recommend;
                if (recommendStories != null) {
                    String name = recommendStories.getName();
                    if (name != null) {
                        str = name;
                    }
                    Iterable recommendedStories = recommendStories.getStories();
                    List recommendedList;
                    if (recommendedStories != null) {
                        ArrayList recommendedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendedStories, 10));
                        recommendedList = recommendedItems;
                        for (StoryDTO recommendedStoryDTO : (Iterable<StoryDTO>) recommendedStories) {
                            recommendedItems.add(StoryMapper.toStory(recommendedStoryDTO));
                        }
                    } else {
                        recommendedList = EmptyList.INSTANCE;
                    }
                    recommend = new SuggestSearchStory(str, recommendedList);
                } else {
                    recommend = new SuggestSearchStory("", EmptyList.INSTANCE);
                }
                Iterable genres = suggestSearchDTO.getGenres();
                ArrayList<SuggestSearchItem> genreItems;
                if (genres != null) {
                    genreItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genres, 10));
                    for (SuggestSearchItemDTO genreDTO : (Iterable<SuggestSearchItemDTO>) genres) {
                        genreItems.add(DateFormatter.toSuggestSearchItem(genreDTO));
                    }
                } else {
                    genreItems = new ArrayList<>();
                }
                Iterable categories = suggestSearchDTO.getCategories();
                ArrayList<SuggestSearchItem> categoryItems;
                if (categories != null) {
                    categoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (SuggestSearchItemDTO categoryDTO : (Iterable<SuggestSearchItemDTO>) categories) {
                        categoryItems.add(DateFormatter.toSuggestSearchItem(categoryDTO));
                    }
                } else {
                    categoryItems = new ArrayList<>();
                }
                return new SuggestSearch(items, recommend, genreItems, categoryItems);
            // Always returns a ContinueReadingModal. When the info DTO is absent, it carries a
            // ContinueReadingInfo with empty strings, zero ids and false.
            case 14:
                ContinueReadingModalDTO continueReadingModalDTO = (ContinueReadingModalDTO) obj;
                Intrinsics.checkNotNullParameter(continueReadingModalDTO, "it");
                ScoreDisplay scoreDisplay3 = StoryMapper.defaultScoreDisplay;
                ContinueReadingInfoDTO continueReadingInfoDTO = continueReadingModalDTO.getContinueReadingInfoDTO();
                ContinueReadingInfo continueReadingInfo;
                if (continueReadingInfoDTO != null) {
                    String coverUrl = continueReadingInfoDTO.getCoverUrl();
                    String storyCoverUrl = continueReadingInfoDTO.getCoverUrl();
                    // The cover URL is read twice. The raw value is kept as the first constructor
                    // argument, and a second value is built by AnalyticsUtils.buildCoverUrl from
                    // the cover URL and the story UUID. Example: a null cover URL gives "" for
                    // both, and the UUID is not consulted for that value.
                    String resolvedCoverUrl = storyCoverUrl != null ? AnalyticsUtils.buildCoverUrl(storyCoverUrl, continueReadingInfoDTO.getStoryUUID()) : "";
                    String storyTitle = continueReadingInfoDTO.getStoryTitle();
                    String chapterTitle = continueReadingInfoDTO.getChapterTitle();
                    String chapterNum = continueReadingInfoDTO.getChapterNum();
                    String title = continueReadingInfoDTO.getTitle();
                    String text = continueReadingInfoDTO.getText();
                    String buttonText = continueReadingInfoDTO.getButtonText();
                    Integer storyId = continueReadingInfoDTO.getStoryId();
                    Integer chapterId = continueReadingInfoDTO.getChapterId();
                    Boolean canRead = continueReadingInfoDTO.getCanRead();
                    String categoryName = continueReadingInfoDTO.getCategoryName();
                    String storyUUID = continueReadingInfoDTO.getStoryUUID();
                    // The argument order must match ContinueReadingInfo's constructor: raw cover,
                    // built cover, story title, chapter title, chapter number, title, text, button
                    // text, story id, chapter id, canRead, category name, story UUID. Null strings
                    // become "", null ids become 0 and a null canRead becomes false.
                    continueReadingInfo = new ContinueReadingInfo(coverUrl == null ? "" : coverUrl, resolvedCoverUrl, storyTitle == null ? "" : storyTitle, chapterTitle == null ? "" : chapterTitle, chapterNum == null ? "" : chapterNum, title == null ? "" : title, text == null ? "" : text, buttonText == null ? "" : buttonText, storyId != null ? storyId.intValue() : 0, chapterId != null ? chapterId.intValue() : 0, canRead != null ? canRead.booleanValue() : false, categoryName == null ? "" : categoryName, storyUUID == null ? "" : storyUUID);
                } else {
                    continueReadingInfo = new ContinueReadingInfo("", "", "", "", "", "", "", "", 0, 0, false, "", "");
                }
                return new ContinueReadingModal(continueReadingInfo);
            // Builds one NotificationItem per entry from the page title, the URL and the formatted
            // publish date, using "" for a missing title or URL. A null notification list returns
            // null.
            case 15:
                ListNotificationPeepDTO listNotificationPeepDTO = (ListNotificationPeepDTO) obj;
                Intrinsics.checkNotNullParameter(listNotificationPeepDTO, "it");
                Iterable notifications = listNotificationPeepDTO.getNotifications();
                if (notifications != null) {
                    ArrayList notificationItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                    for (NotificationPeepDTO notificationPeepDTO : (Iterable<NotificationPeepDTO>) notifications) {
                        GroupNotification groupNotification = GroupNotificationMapper.defaultGroupNotification;
                        Intrinsics.checkNotNullParameter(notificationPeepDTO, "<this>");
                        String pageTitle = notificationPeepDTO.getPageTitle();
                        if (pageTitle == null) {
                            pageTitle = "";
                        }
                        String url = notificationPeepDTO.getUrl();
                        if (url == null) {
                            url = "";
                        }
                        notificationItems.add(new NotificationItem(pageTitle, url, DateFormatter.format(notificationPeepDTO.getPublishDate(), null, 2)));
                    }
                    emptyList = notificationItems;
                }
                return emptyList;
            // This is the same mapping as case 10: the carousel's story through
            // StoryMapper.toStory, or null when the carousel has none.
            case 16:
                Intrinsics.checkNotNullParameter((CarouselDTO) obj, "it");
                StoryDTO storyDTO2 = ((CarouselDTO) obj).getStoryDTO();
                if (storyDTO2 != null) {
                    return StoryMapper.toStory(storyDTO2);
                }
                return null;
            // Only the nested chapter is mapped, with StoryMapper.toNovelChapter, the same call
            // case 22 uses.
            case 17:
                ReadingChapterNovelDTO readingChapterNovelDTO = (ReadingChapterNovelDTO) obj;
                Intrinsics.checkNotNullParameter(readingChapterNovelDTO, "it");
                return StoryMapper.toNovelChapter(readingChapterNovelDTO.getChapter());
            // A missing history list returns the shared EmptyList.INSTANCE rather than null. Each
            // entry keeps its uuid and memo, "" when missing, and its update time goes through
            // DateFormatter.parse, not format as in the subscription and notification branches.
            case 18:
                BranchHistoriesDTO branchHistoriesDTO = (BranchHistoriesDTO) obj;
                Intrinsics.checkNotNullParameter(branchHistoriesDTO, "it");
                List branchHistories = branchHistoriesDTO.getBranchHistoriesDTO();
                if (branchHistories != null) {
                    // emptyList is reassigned to a fresh ArrayList so the loop can add to it. The
                    // EmptyList.INSTANCE set in the else branch is never added to.
                    emptyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(branchHistories, 10));
                    for (BranchHistoryDTO branchHistoryDTO : (Iterable<BranchHistoryDTO>) branchHistories) {
                        Intrinsics.checkNotNullParameter(branchHistoryDTO, "<this>");
                        String uuid = branchHistoryDTO.getUuid();
                        if (uuid == null) {
                            uuid = "";
                        }
                        String memo = branchHistoryDTO.getMemo();
                        if (memo == null) {
                            memo = "";
                        }
                        emptyList.add(new BranchHistory(uuid, memo, DateFormatter.parse(branchHistoryDTO.getUpdateAt(), null, 2)));
                    }
                } else {
                    emptyList = EmptyList.INSTANCE;
                }
                return emptyList;
            // Each chapter is converted with StoryMapper.toChapterListItem in source order into a
            // new ArrayList, one item per chapter. Case 26 applies the same conversion to a
            // ChoiceChapterDTO.
            case 19:
                Intrinsics.checkNotNullParameter((ChapterListDTO) obj, "chapterListDTO");
                List<ChapterListItemDTO> chapters = ((ChapterListDTO) obj).getChapters();
                ArrayList chapterItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(chapters, 10));
                for (ChapterListItemDTO chapterListItemDTO : chapters) {
                    chapterItems.add(StoryMapper.toChapterListItem(chapterListItemDTO));
                }
                return chapterItems;
            // Each collection becomes one StoryMapper.toStoryCollection result, in order, and a
            // missing list yields EmptyList.INSTANCE.
            case 20:
                Intrinsics.checkNotNullParameter((StoryCollectionsResponseDTO) obj, "it");
                List<StoryCollectionDTO> collections = ((StoryCollectionsResponseDTO) obj).getCollections();
                if (collections != null) {
                    emptyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
                    for (StoryCollectionDTO collectionDTO : collections) {
                        emptyList.add(StoryMapper.toStoryCollection(collectionDTO));
                    }
                } else {
                    emptyList = EmptyList.INSTANCE;
                }
                return emptyList;
            // Example: three StoryDTO entries produce a three-element mutable list of mapped
            // stories, in the same order, wrapped in one CoverStories.
            case 21:
                Intrinsics.checkNotNullParameter((CoverStoriesDTO) obj, "it");
                List coverStories = ((CoverStoriesDTO) obj).getStories();
                if (coverStories != null) {
                    ArrayList mappedStories = new ArrayList(CollectionsKt.collectionSizeOrDefault(coverStories, 10));
                    for (StoryDTO coverStoryDTO : (Iterable<StoryDTO>) coverStories) {
                        mappedStories.add(StoryMapper.toStory(coverStoryDTO));
                    }
                    // The mapped list passes through CollectionsKt.toMutableList before it is wrapped. A missing list
                    // instead gives a new empty ArrayList, so CoverStories never receives null.
                    coverStories = CollectionsKt.toMutableList(mappedStories);
                } else {
                    coverStories = new ArrayList();
                }
                return new CoverStories(coverStories);
            // Reads the chapter of a branch novel detail and maps it with
            // StoryMapper.toNovelChapter, as case 17 does for a plain novel chapter.
            case 22:
                BranchReadingNovelChapterDetailDTO branchReadingNovelChapterDetailDTO = (BranchReadingNovelChapterDetailDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingNovelChapterDetailDTO, "it");
                return StoryMapper.toNovelChapter(branchReadingNovelChapterDetailDTO.getChapter());
            case 23:
                ReadingBalloonDTO readingBalloonDTO = (ReadingBalloonDTO) obj;
                Intrinsics.checkNotNullParameter(readingBalloonDTO, "it");
                ScoreDisplay scoreDisplay4 = StoryMapper.defaultScoreDisplay;
                // Balloon and user are mapped separately and then paired in one ReadingBalloonResult.
                return new ReadingBalloonResult(StoryMapper.toBalloon(readingBalloonDTO.getBalloon()), DtoMapperKt.toUser(readingBalloonDTO.getUser()));
            // The share word becomes the TextValue's text, or "" when the DTO has none.
            case 24:
                TwitterShareContentDTO twitterShareContentDTO = (TwitterShareContentDTO) obj;
                Intrinsics.checkNotNullParameter(twitterShareContentDTO, "it");
                ScoreDisplay scoreDisplay6 = StoryMapper.defaultScoreDisplay;
                String shareWord = twitterShareContentDTO.getShareWord();
                if (shareWord != null) {
                    str = shareWord;
                }
                return new TextValue(str);
            case 25:
                ReadingChapterDetailDTO readingChapterDetailDTO = (ReadingChapterDetailDTO) obj;
                Intrinsics.checkNotNullParameter(readingChapterDetailDTO, "it");
                return StoryMapper.toDetailedChapter(readingChapterDetailDTO.getChapter());
            // Uses the same per-chapter conversion as case 19. The null check here names the
            // argument choiceChapterDTO.
            case 26:
                ChoiceChapterDTO choiceChapterDTO = (ChoiceChapterDTO) obj;
                Intrinsics.checkNotNullParameter(choiceChapterDTO, "choiceChapterDTO");
                List chapters2 = choiceChapterDTO.getChapters();
                ArrayList choiceItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(chapters2, 10));
                for (ChapterListItemDTO choiceItemDTO : (Iterable<ChapterListItemDTO>) chapters2) {
                    choiceItems.add(StoryMapper.toChapterListItem(choiceItemDTO));
                }
                return choiceItems;
            // The whole DTO, not just a nested part, goes to
            // StoryMapper.toReadingNovelChapterInfo. Case 28 does the same with
            // toReadingChapterInfo.
            case 27:
                ReadingNovelChapterDTO readingNovelChapterDTO = (ReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(readingNovelChapterDTO, "it");
                return StoryMapper.toReadingNovelChapterInfo(readingNovelChapterDTO);
            case 28:
                ReadingChapterDTO readingChapterDTO = (ReadingChapterDTO) obj;
                Intrinsics.checkNotNullParameter(readingChapterDTO, "it");
                return StoryMapper.toReadingChapterInfo(readingChapterDTO);
            // Reached by index 29 and by any index without a label. It performs the same
            // BranchReadingNovelChapterDTO mapping as case 6.
            default:
                BranchReadingNovelChapterDTO branchReadingNovelChapterDTO2 = (BranchReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingNovelChapterDTO2, "it");
                return StoryMapper.toBranchReadingNovelChapterInfo(branchReadingNovelChapterDTO2);
        }
    }
}
