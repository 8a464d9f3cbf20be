/*
 * Converts API response DTOs into app entities through one Function1 class whose index, set at
 * construction, selects a branch of invoke. Thirty static instances hold indices 0 to 29; index 29
 * and any index without a case reach the default branch, which maps a ReadingChapterDTO. Most
 * branches null-check the DTO, then hand it to StoryMapper, HomeMapper, DtoMappers, DtoMapperKt or
 * ReadMethodsMapper, or walk a nested list into a presized ArrayList. Missing nested data is
 * handled branch by branch: some give null, some an empty list, others a default entity, so the
 * result's nullability depends on the index. Index 0 resolves serializers and is also what
 * DtoMapper's index 0 calls.
 */
package app.dispatch2;

import mapping.ReadMethodsMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersKt;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.model.ComebackRecommend;
import app.model.DeferredResponse;
import app.model.NewUserRecommend;
import model.PurchaseHistoryItem;
import app.model.RelateStory;
import app.model.Toggle;

import app.peep.mapper.DateFormatter;
import app.peep.mapper.DtoMappers;

import app.peep.mapper2.DtoMapperKt;
import app.peep.mapper2.HomeMapper;
import app.peep.mapper2.StoryMapper;

import vn.braronex.app.peep.api.dto.AfterReadingComponentDTO;
import vn.braronex.app.peep.api.dto.BranchReadingChapterDetailDTO;
import vn.braronex.app.peep.api.dto.ChapterListDTO;
import vn.braronex.app.peep.api.dto.ChapterListItemDTO;
import vn.braronex.app.peep.api.dto.ChoiceChapterDTO;
import vn.braronex.app.peep.api.dto.ChoiceStoryDTO;
import vn.braronex.app.peep.api.dto.ComebackRecommendDTO;
import vn.braronex.app.peep.api.dto.ComponentDTO;
import vn.braronex.app.peep.api.dto.DefferedResponseDTO;
import vn.braronex.app.peep.api.dto.GroupListVariableMasterDTO;
import vn.braronex.app.peep.api.dto.HomeItemDTO;
import vn.braronex.app.peep.api.dto.ModalInfoDTO;
import vn.braronex.app.peep.api.dto.NewUserRecommendDTO;
import vn.braronex.app.peep.api.dto.NextSoundDTO;
import vn.braronex.app.peep.api.dto.PlayStoreStatusDTO;
import vn.braronex.app.peep.api.dto.PlayStoreStatusDetailDTO;
import vn.braronex.app.peep.api.dto.PurchaseHistoriesCommonResponseDTO;
import vn.braronex.app.peep.api.dto.PurchaseHistoryDTO;
import vn.braronex.app.peep.api.dto.ReadMethodsAndCurrencyDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterDTO;
import vn.braronex.app.peep.api.dto.ReadingChapterDetailDTO;
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO;
import vn.braronex.app.peep.api.dto.RelateStoryDTO;
import vn.braronex.app.peep.api.dto.RestoreStatusDTO;
import vn.braronex.app.peep.api.dto.SaveLoadMarkerDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionDTO;
import vn.braronex.app.peep.api.dto.StoryCollectionsResponseDTO;
import vn.braronex.app.peep.api.dto.StoryDTO;
import vn.braronex.app.peep.api.dto.StoryMarkerDTO;
import vn.braronex.app.peep.api.dto.SubMenuDTO;
import vn.braronex.app.peep.api.dto.SubMenusResponse;
import vn.braronex.app.peep.api.entity.ScoreDisplay;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.api.entity.SubMenu;

/**
 * Raw Function1 whose invoke casts its Object argument per branch; a mismatched argument type
 * fails with ClassCastException.
 */
public final class ResponseMapper implements Function1
{
    /**
     * Each field's behaviour comes solely from the index given to it in the static block, matched
     * against the case numbers in invoke.
     */
    public static final  ResponseMapper serializerMapper;
    public static final  ResponseMapper throwableIgnorer;
    public static final  ResponseMapper purchaseHistoryMapper;
    public static final  ResponseMapper playStoreStatusMapper;
    public static final  ResponseMapper soundUrlsMapper;
    public static final  ResponseMapper afterReadingMapper;
    public static final  ResponseMapper readingChapterDetailMapper;
    public static final  ResponseMapper subMenuMapper;
    public static final  ResponseMapper choiceStoryMapper;
    public static final  ResponseMapper readMethodsMapper;
    public static final  ResponseMapper choiceStoryMapper2;
    public static final  ResponseMapper comebackRecommendMapper;
    public static final  ResponseMapper choiceChapterMapper;
    public static final  ResponseMapper newUserRecommendMapper;
    public static final  ResponseMapper choiceChapterMarkerMapper;
    public static final  ResponseMapper deferredResponseMapper;
    public static final  ResponseMapper storyCollectionMapper;
    public static final  ResponseMapper groupListVariableMapper;
    public static final  ResponseMapper readingChapterDetailMapper2;
    public static final  ResponseMapper chapterListMapper;
    public static final  ResponseMapper storyCollectionsMapper;
    public static final  ResponseMapper restoreStatusMapper;
    public static final  ResponseMapper branchReadingChapterMapper;
    public static final  ResponseMapper relateStoryMapper;
    public static final  ResponseMapper choiceChapterMapper2;
    public static final  ResponseMapper branchReadingChapterMapper2;
    public static final  ResponseMapper readingNovelChapterMapper;
    public static final  ResponseMapper readingChapterMapper;
    public static final  ResponseMapper readingNovelChapterMapper2;
    public static final  ResponseMapper readingChapterMapper2;
    /**
     * Fixed at construction and read on every invoke to pick the branch.
     */
    public final int index;

    static {
        // The case run for a field is the one numbered by its index. For example
        // playStoreStatusMapper holds 3, which maps purchase histories, while soundUrlsMapper
        // holds 4, which maps the play store status, so check the case body before reusing a
        // field.
        serializerMapper = new ResponseMapper(0);
        throwableIgnorer = new ResponseMapper(1);
        // Index 2 runs the branch that only casts its argument to Throwable and returns Unit.
        purchaseHistoryMapper = new ResponseMapper(2);
        playStoreStatusMapper = new ResponseMapper(3);
        soundUrlsMapper = new ResponseMapper(4);
        afterReadingMapper = new ResponseMapper(5);
        readingChapterDetailMapper = new ResponseMapper(6);
        subMenuMapper = new ResponseMapper(7);
        choiceStoryMapper = new ResponseMapper(8);
        readMethodsMapper = new ResponseMapper(9);
        choiceStoryMapper2 = new ResponseMapper(10);
        comebackRecommendMapper = new ResponseMapper(11);
        choiceChapterMapper = new ResponseMapper(12);
        newUserRecommendMapper = new ResponseMapper(13);
        choiceChapterMarkerMapper = new ResponseMapper(14);
        deferredResponseMapper = new ResponseMapper(15);
        storyCollectionMapper = new ResponseMapper(16);
        groupListVariableMapper = new ResponseMapper(17);
        readingChapterDetailMapper2 = new ResponseMapper(18);
        chapterListMapper = new ResponseMapper(19);
        storyCollectionsMapper = new ResponseMapper(20);
        restoreStatusMapper = new ResponseMapper(21);
        branchReadingChapterMapper = new ResponseMapper(22);
        relateStoryMapper = new ResponseMapper(23);
        choiceChapterMapper2 = new ResponseMapper(24);
        branchReadingChapterMapper2 = new ResponseMapper(25);
        readingNovelChapterMapper = new ResponseMapper(26);
        readingChapterMapper = new ResponseMapper(27);
        readingNovelChapterMapper2 = new ResponseMapper(28);
        readingChapterMapper2 = new ResponseMapper(29);
    }


    /**
     * Public, so any int is accepted; one without its own case maps a ReadingChapterDTO through
     * the default branch.
     */
    public ResponseMapper(int index){
        this.index = index;
    }
    @Override
    public final Object invoke(final Object p0) {
        // index selects which mapping this instance performs
        switch (index){
            case 0: {
                final KClass it = (KClass) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // serializerOrNull returns a serializer when one is registered or generated for
                // the class and null otherwise.
                final KSerializer serializerOrNull = SerializersKt.serializerOrNull(it);
                // With no serializer found, an interface gets a PolymorphicSerializer over that
                // class, while any other class yields null; a found serializer is returned
                // unchanged.
                final Object serializer = (serializerOrNull == null) ? (JvmClassMappingKt.getJavaClass(it).isInterface() ? new PolymorphicSerializer<>(it) : null) : serializerOrNull;
                return serializer;
            }

            case 1: {
                // Only the null check runs; every non-null argument gives Unit.
                Intrinsics.checkNotNullParameter((Object)p0, "<this>");
                return Unit.INSTANCE;
            }

            case 2: {
                // No null check here: null passes the cast and still returns Unit, while a
                // non-Throwable argument throws ClassCastException.
                Throwable throwable = (Throwable)p0;
                return Unit.INSTANCE;
            }

            case 3: {
                final PurchaseHistoriesCommonResponseDTO purchaseHistoriesCommonResponseDTO = (PurchaseHistoriesCommonResponseDTO)p0;
                Intrinsics.checkNotNullParameter((Object)purchaseHistoriesCommonResponseDTO, "it");
                final Iterable<PurchaseHistoryDTO> purchaseHistoryDTOList = purchaseHistoriesCommonResponseDTO.getPurchaseHistoryDTOList();
                // Stays null when the response has no history list, rather than becoming empty.
                ArrayList<PurchaseHistoryItem> list = null;
                if (purchaseHistoryDTOList != null) {
                    // collectionSizeOrDefault sizes the list to the source when it is a
                    // Collection, and to 10 otherwise.
                    final ArrayList<PurchaseHistoryItem> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchaseHistoryDTOList, 10));
                    final Iterator<PurchaseHistoryDTO> iterator = purchaseHistoryDTOList.iterator();
                    while (iterator.hasNext()) {
                        final PurchaseHistoryDTO purchaseHistoryDTO = iterator.next();
                        // Each history entry must be non-null; a null element throws here.
                        Intrinsics.checkNotNullParameter(purchaseHistoryDTO, "<this>");
                        String name;
                        String amount;
                        String paymentType;
                        String currencyType;
                        // Null name, amount, payment type and currency type each become "", so
                        // PurchaseHistoryItem fields are never null. purchasedAt is formatted with the
                        // formatter's default for its second argument.
                        arrayList3.add(new PurchaseHistoryItem(
                                (name = purchaseHistoryDTO.getName()) == null ? "" : name,
                                (amount = purchaseHistoryDTO.getAmount()) == null ? "" : amount,
                                DateFormatter.formatDate$default(purchaseHistoryDTO.getPurchasedAt(), null, 2),
                                (paymentType = purchaseHistoryDTO.getPaymentType()) == null ? "" : paymentType,
                                (currencyType = purchaseHistoryDTO.getCurrencyType()) == null ? "" : currencyType));
                    }
                    list = arrayList3;
                }
                return list;
            }


            case 4: {
                final PlayStoreStatusDTO playStoreStatusDTO = (PlayStoreStatusDTO)p0;
                Intrinsics.checkNotNullParameter((Object)playStoreStatusDTO, "it");
                final PlayStoreStatusDetailDTO status = playStoreStatusDTO.getStatus();
                // A null status gives null; a present status whose dialog flag is null gives
                // Toggle(false).
                Toggle toggle = null;
                if (status != null) {
                    final Boolean dialog = status.isDialog();
                    toggle = new Toggle((dialog == null) ? false : dialog);
                }
                return toggle;
            }
            case 5: {
                final NextSoundDTO nextSoundDTO = (NextSoundDTO)p0;
                Intrinsics.checkNotNullParameter((Object)nextSoundDTO, "it");
                final Iterable<String> soundUrls = nextSoundDTO.getSoundUrls();
                ArrayList arrayList;
                // A missing url list gives a new empty list, and each null url becomes an empty
                // string, so ["u1", null] maps to ["u1", ""].
                if (soundUrls != null) {
                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(soundUrls, 10));
                    final Iterator<String> iterator = soundUrls.iterator();
                    while (iterator.hasNext()) {
                        final String s2 = (String) iterator.next();
                        String s3;
                        if ((s3 = s2) == null) {
                            s3 = "";
                        }
                        arrayList.add(s3);
                    }
                }
                else {
                    arrayList = new ArrayList();
                }
                return arrayList;
            }
            case 6: {
                final ReadingNovelChapterDTO readingNovelChapterDTO = (ReadingNovelChapterDTO) p0;
                Intrinsics.checkNotNullParameter(readingNovelChapterDTO, "it");
                // Hands the whole DTO to toReadingNovelChapterInfo; index 28 does the same.
                return StoryMapper.toReadingNovelChapterInfo(readingNovelChapterDTO);
            }
            case 7: {
                final AfterReadingComponentDTO afterReadingComponentDTO = (AfterReadingComponentDTO)p0;
                Intrinsics.checkNotNullParameter((Object)afterReadingComponentDTO, "it");
                final Iterable<ComponentDTO> components;
                // Present components are each converted by DtoMappers.toComponent in source order
                // into a presized list.
                if ((components = afterReadingComponentDTO.getComponents()) != null) {
                    final Collection<Object> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components, 10));
                    final Iterator<ComponentDTO> iterator = components.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(DtoMappers.toComponent(iterator.next()));
                    }
                    return arrayList;
                }
                // Only reached when components is null, so this returns null rather than an empty
                // list.
                return components;
            }
            case 8: {
                final ReadingChapterDetailDTO readingChapterDetailDTO = (ReadingChapterDetailDTO)p0;
                Intrinsics.checkNotNullParameter((Object)readingChapterDetailDTO, "it");
                // Passes the nested chapter to toDetailedChapter as it stands; index 20 runs the
                // same conversion.
                return StoryMapper.toDetailedChapter(readingChapterDetailDTO.getChapter());
            }
            case 9: {
                final SubMenusResponse subMenusResponse = (SubMenusResponse) p0;
                Intrinsics.checkNotNullParameter(subMenusResponse, "it");
                List<SubMenu> subMenuList;
                // A null ranking gives EmptyList; within each entry a null title or key becomes an
                // empty string and null stories an empty list.
                final Iterable<SubMenuDTO> ranking = subMenusResponse.getRanking();
                if (ranking != null) {
                    final ArrayList<SubMenu> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranking, 10));
                    final Iterator<SubMenuDTO> iterator = ranking.iterator();
                    while (iterator.hasNext()) {
                        final SubMenuDTO subMenuDTO = iterator.next();
                        final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                        // A null ranking entry throws here before any field is read.
                        Intrinsics.checkNotNullParameter(subMenuDTO, "<this>");
                        String title;
                        String key;
                        List<StoryDTO> stories;
                        arrayList.add(new SubMenu(
                                (title = subMenuDTO.getTitle()) == null ? "" : title,
                                (key = subMenuDTO.getKey()) == null ? "" : key,
                                (stories = subMenuDTO.getStories()) != null ? StoryMapper.toStories(stories) : (List) EmptyList.INSTANCE));
                    }
                    subMenuList = arrayList;
                }
                else {
                    subMenuList = (List) EmptyList.INSTANCE;
                }
                return subMenuList;
            }
            case 10: {
                final ChoiceStoryDTO choiceStoryDTO = (ChoiceStoryDTO) p0;
                Intrinsics.checkNotNullParameter((Object)choiceStoryDTO, "it");
                final StoryDTO choiceStory = choiceStoryDTO.getChoiceStory();
                // A null choice story gives null; index 12 repeats this branch exactly.
                return (choiceStory == null) ? null : StoryMapper.toStory(choiceStory);
            }
            case 11: {
                final ReadMethodsAndCurrencyDTO readMethodsAndCurrencyDTO = (ReadMethodsAndCurrencyDTO)p0;
                Intrinsics.checkNotNullParameter((Object)readMethodsAndCurrencyDTO, "it");
                // The whole response, not a nested field, goes to ReadMethodsMapper.toReadMethods.
                return ReadMethodsMapper.toReadMethods(readMethodsAndCurrencyDTO);
            }
            case 12: {
                final ChoiceStoryDTO choiceStoryDTO2 = (ChoiceStoryDTO) p0;
                Intrinsics.checkNotNullParameter((Object)choiceStoryDTO2, "it");
                final StoryDTO choiceStory2 = choiceStoryDTO2.getChoiceStory();
                return (choiceStory2 == null) ? null : StoryMapper.toStory(choiceStory2);
            }
            case 13: {
                final ComebackRecommendDTO comebackRecommendDTO = (ComebackRecommendDTO) p0;
                Intrinsics.checkNotNullParameter((Object)comebackRecommendDTO, "it");
                final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                // A missing modal list becomes a new empty mutable list, so a ComebackRecommend is
                // always returned.
                final ArrayList<HomeItemDTO> comebackModal = comebackRecommendDTO.getComebackModal();
                List homeItems;
                if (comebackModal != null) {
                    homeItems = HomeMapper.toHomeItems(comebackModal);
                }
                else {
                    homeItems = new ArrayList();
                }
                return new ComebackRecommend(homeItems);
            }
            case 14: {
                final ChoiceChapterDTO choiceChapterDTO = (ChoiceChapterDTO) p0;
                Intrinsics.checkNotNullParameter((Object)choiceChapterDTO, "choiceChapterDTO");
                // The chapter list is iterated directly with no null fallback, so it must be
                // present; each item goes through toChapterListItem in order.
                final Iterable<ChapterListItemDTO> chapters = choiceChapterDTO.getChapters();
                final Collection<Object> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
                final Iterator<ChapterListItemDTO> iterator = chapters.iterator();
                while (iterator.hasNext()) {
                    arrayList3.add(StoryMapper.toChapterListItem(iterator.next()));
                }
                return arrayList3;
            }
            case 15: {
                final NewUserRecommendDTO newUserRecommendDTO = (NewUserRecommendDTO) p0;
                Intrinsics.checkNotNullParameter((Object)newUserRecommendDTO, "it");
                final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                // Same shape as index 13: a missing modal list becomes a new empty list and a
                // NewUserRecommend is always built.
                final ArrayList<HomeItemDTO> newUserModal = newUserRecommendDTO.getNewUserModal();
                List homeItems2;
                if (newUserModal != null) {
                    homeItems2 = HomeMapper.toHomeItems(newUserModal);
                }
                else {
                    homeItems2 = new ArrayList();
                }
                return new NewUserRecommend(homeItems2);
            }
            case 16: {
                final ChoiceChapterDTO choiceChapterDTO2 = (ChoiceChapterDTO)p0;
                Intrinsics.checkNotNullParameter((Object)choiceChapterDTO2, "choiceChapterDTO");
                // Chapters are converted exactly as in index 14 before the save marker is
                // attached.
                final Iterable<ChapterListItemDTO> chapters2 = choiceChapterDTO2.getChapters();
                final Collection<Object> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters2, 10));
                final Iterator<ChapterListItemDTO> iterator2 = chapters2.iterator();
                while (iterator2.hasNext()) {
                    arrayList2.add(StoryMapper.toChapterListItem(iterator2.next()));
                }
                final List list2 = (List)arrayList2;
                final SaveLoadMarkerDTO meta = choiceChapterDTO2.getMeta();
                StoryMarker storyMarker;
                StoryMarkerDTO marker;
                // Needs both meta and its marker; if either is null a placeholder StoryMarker with
                // -1 numbers and empty strings is used, so the second element is never null.
                if (meta != null && (marker = meta.getMarker()) != null) {
                    storyMarker = StoryMapper.toStoryMarker(marker);
                }
                else {
                    storyMarker = new StoryMarker(-1, "", -1, "", -1);
                }
                // First element is the converted chapter items, second the marker.
                return new Pair<>(list2, storyMarker);
            }
            case 17: {
                final DefferedResponseDTO defferedResponseDTO = (DefferedResponseDTO) p0;
                Intrinsics.checkNotNullParameter((Object)defferedResponseDTO, "it");
                final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                // A missing story falls back to StoryMapper.defaultStory, so DeferredResponse
                // always carries a story.
                final StoryDTO story = defferedResponseDTO.getStory();
                Story story2;
                if (story != null) {
                    story2 = StoryMapper.toStory(story);
                }
                else {
                    story2 = StoryMapper.defaultStory;
                }
                return new DeferredResponse(story2);
            }
            case 18: {
                final StoryCollectionDTO storyCollectionDTO = (StoryCollectionDTO)p0;
                Intrinsics.checkNotNullParameter((Object)storyCollectionDTO, "it");
                final Iterable<StoryDTO> stories = storyCollectionDTO.getStories();
                // A null stories list gives null instead of an empty list.
                ArrayList<Story> list3 = null;
                if (stories != null) {
                    final ArrayList<Story> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
                    final Iterator<StoryDTO> iterator = stories.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(StoryMapper.toStory(iterator.next()));
                    }
                    list3 = arrayList;
                }
                return list3;
            }
            case 19: {
                final GroupListVariableMasterDTO groupListVariableMasterDTO = (GroupListVariableMasterDTO)p0;
                Intrinsics.checkNotNullParameter((Object)groupListVariableMasterDTO, "groupListVariableMasterDTO");
                // The variable list is passed to toGroupVariableMasters with no fallback of its
                // own.
                return StoryMapper.toGroupVariableMasters(groupListVariableMasterDTO.getVariableList());
            }
            case 20: {
                final ReadingChapterDetailDTO readingChapterDetailDTO2 = (ReadingChapterDetailDTO)p0;
                Intrinsics.checkNotNullParameter((Object)readingChapterDetailDTO2, "it");

                // Same conversion as index 6: the nested chapter through toDetailedChapter.
                return StoryMapper.toDetailedChapter(readingChapterDetailDTO2.getChapter());
            }
            case 21: {
                final ChapterListDTO chapterListDTO = (ChapterListDTO) p0;
                Intrinsics.checkNotNullParameter((Object)chapterListDTO, "chapterListDTO");
                // As in indices 14 and 26, the chapter list must be present and each item is
                // mapped in order.
                final Iterable<ChapterListItemDTO> chapters3 = chapterListDTO.getChapters();
                final Collection<Object> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters3, 10));
                final Iterator<ChapterListItemDTO> iterator3 = chapters3.iterator();
                while (iterator3.hasNext()) {
                    arrayList4.add(StoryMapper.toChapterListItem(iterator3.next()));
                }
                return arrayList4;
            }

            case 22: {
                final StoryCollectionsResponseDTO storyCollectionsResponseDTO = (StoryCollectionsResponseDTO)p0;
                Intrinsics.checkNotNullParameter((Object)storyCollectionsResponseDTO, "it");
                final Iterable<StoryCollectionDTO> collections = storyCollectionsResponseDTO.getCollections();
                List list3 = null;
                if (collections != null) {
                    final Collection<Object> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collections, 10));
                    final Iterator<StoryCollectionDTO> iterator2 = collections.iterator();
                    while (iterator2.hasNext()) {
                        arrayList3.add(StoryMapper.toStoryCollection(iterator2.next()));
                    }
                    list3 = (List)arrayList3;
                }
                // Null collections end as EmptyList, so this branch never returns null.
                if (list3 == null) {
                    list3 = EmptyList.INSTANCE;
                }
                return list3;
            }
            case 23: {
                final RestoreStatusDTO restoreStatusDTO = (RestoreStatusDTO) p0;
                Intrinsics.checkNotNullParameter((Object)restoreStatusDTO, "it");
                // The restore status conversion is handed entirely to DtoMapperKt.toRestoreStatus.
                return DtoMapperKt.toRestoreStatus(restoreStatusDTO);
            }
            case 24: {
                final BranchReadingChapterDetailDTO branchReadingChapterDetailDTO = (BranchReadingChapterDetailDTO)p0;
                Intrinsics.checkNotNullParameter((Object)branchReadingChapterDetailDTO, "it");
                // Branch chapter details use the same toDetailedChapter as plain ones; index 27
                // repeats this branch.
                return StoryMapper.toDetailedChapter(branchReadingChapterDetailDTO.getChapter());
            }
            case 25: {
                final RelateStoryDTO relateStoryDTO = (RelateStoryDTO) p0;
                Intrinsics.checkNotNullParameter((Object)relateStoryDTO, "it");
                final ModalInfoDTO modalInfo = relateStoryDTO.getModalInfo();
                // A null modal gives null; a present modal with a null title uses an empty string,
                // and one with a null story uses defaultStory.
                RelateStory relateStory = null;
                if (modalInfo != null) {
                    final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                    String title;
                    if ((title = modalInfo.getTitle()) == null) {
                        title = "";
                    }
                    final StoryDTO story2 = modalInfo.getStory();
                    Story story3;
                    if (story2 != null) {
                        story3 = StoryMapper.toStory(story2);
                    }
                    else {
                        story3 = StoryMapper.defaultStory;
                    }
                    relateStory = new RelateStory(title, story3);
                }
                return relateStory;
            }
            case 26: {
                final ChoiceChapterDTO choiceChapterDTO3 = (ChoiceChapterDTO)p0;
                Intrinsics.checkNotNullParameter((Object)choiceChapterDTO3, "choiceChapterDTO");
                // The chapter list must be present; this matches index 14 item for item.
                final Iterable<ChapterListItemDTO> chapters4 = choiceChapterDTO3.getChapters();
                final Collection<Object> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters4, 10));
                final Iterator<ChapterListItemDTO> iterator = chapters4.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(StoryMapper.toChapterListItem(iterator.next()));
                }
                return arrayList;
            }
            case 27: {
                final BranchReadingChapterDetailDTO branchReadingChapterDetailDTO2 = (BranchReadingChapterDetailDTO) p0;
                Intrinsics.checkNotNullParameter(branchReadingChapterDetailDTO2, "it");

                // Identical to index 24: the branch chapter's nested chapter goes to
                // toDetailedChapter.
                return StoryMapper.toDetailedChapter(branchReadingChapterDetailDTO2.getChapter());
            }
            case 28: {
                final ReadingNovelChapterDTO readingNovelChapterDTO2 = (ReadingNovelChapterDTO)p0;
                Intrinsics.checkNotNullParameter((Object)readingNovelChapterDTO2, "it");
                // Same as index 6, converting a novel chapter via toReadingNovelChapterInfo.
                return StoryMapper.toReadingNovelChapterInfo(readingNovelChapterDTO2);
            }

            default: {

                // Reached by index 29 and by any index without its own case.
                final ReadingChapterDTO readingChapterDTO = (ReadingChapterDTO)p0;
                Intrinsics.checkNotNullParameter((Object)readingChapterDTO, "it");
                return StoryMapper.toReadingChapterInfo(readingChapterDTO);
            }

        }
    }
}
