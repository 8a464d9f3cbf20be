/*
 * Packs fifteen one-argument functions into one Function1 class, with the int index fixed at
 * construction choosing which branch of invoke runs. Most branches take a network DTO, null-check
 * it, and build an app entity through StoryMapper, HomeMapper or DtoMapperKt, giving null or an
 * empty list when a nested payload is missing. The other branches work by side effect: posting an
 * event on a shared bus, logging an error, running a stored finish callback, or rewriting series
 * titles on cover stories in place. Index 0 hands its work to the matching ResponseMapper
 * instance. Indices 0 to 13 have their own cases, and every other index, 14 included, reaches the
 * default branch.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import callback.Callbacks;

import app.event.EventBusHolder;
import app.event.EventMessage;

import logging.Logger2;

import app.model.CoverStories;

import app.peep.mapper.DateFormatter;

import app.peep.mapper2.DtoMapperKt;
import app.peep.mapper2.HomeMapper;
import app.peep.mapper2.StoryMapper;

import vn.braronex.app.peep.api.dto.BannerDTO;
import vn.braronex.app.peep.api.dto.BranchChapterPreloadDTO;
import vn.braronex.app.peep.api.dto.CampaignMessageDTO;
import vn.braronex.app.peep.api.dto.CarouselDTO;
import vn.braronex.app.peep.api.dto.ChapterPreloadDTO;
import vn.braronex.app.peep.api.dto.ChapterUserRelatedDTO;
import vn.braronex.app.peep.api.dto.CharactersInStoryDTO;
import vn.braronex.app.peep.api.dto.ChoiceChapterPreloadDTO;
import vn.braronex.app.peep.api.dto.HomeBannerDTO;
import vn.braronex.app.peep.api.dto.StoryCharacterDTO;
import vn.braronex.app.peep.api.dto.StoryDTO;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.entity.ChapterPreload;
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent;
import vn.braronex.app.peep.api.entity.ScoreDisplay;
import vn.braronex.app.peep.api.entity.SeriesListItem;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Raw Function1, so invoke takes and returns Object: each branch casts its argument, and an
 * argument of the wrong type fails with ClassCastException at the cast.
 */
public final class DtoMapper implements Function1
{
    /**
     * Each static instance holds one index from the static block below, and only that index
     * decides which branch of invoke runs.
     */
    public static final  DtoMapper serializerMapper;
    public static final  DtoMapper carouselStoryMapper;
    public static final  DtoMapper chapterPreloadMapper;
    public static final  DtoMapper charactersMapper;
    public static final  DtoMapper carouselStoryMapper2;
    public static final  DtoMapper chapterUserRelatedMapper;
    public static final  DtoMapper branchChapterPreloadMapper;
    public static final  DtoMapper campaignMessageMapper;
    public static final  DtoMapper userMapper;
    public static final  DtoMapper homeBannerMapper;
    public static final  DtoMapper resultMapper;
    public static final  DtoMapper loginHandler;
    public static final  DtoMapper storyContinueMapper;
    public static final  DtoMapper errorLogger;
    public static final  DtoMapper defaultCallback;
    /**
     * Read on every invoke call and never changed after construction, so a given instance always
     * performs the same mapping.
     */
    public final int index;

    static {
        // Indices 0 through 14 are given out in field order; index 14, held by defaultCallback,
        // has no case of its own and lands in the default branch.
        serializerMapper = new DtoMapper(0);
        carouselStoryMapper = new DtoMapper(1);
        chapterPreloadMapper  = new DtoMapper(2);
        charactersMapper = new DtoMapper(3);
        carouselStoryMapper2  = new DtoMapper(4);
        chapterUserRelatedMapper = new DtoMapper(5);
        branchChapterPreloadMapper = new DtoMapper(6);
        campaignMessageMapper = new DtoMapper(7);
        userMapper  = new DtoMapper(8);
        homeBannerMapper = new DtoMapper(9);
        resultMapper = new DtoMapper(10);
        loginHandler = new DtoMapper(11);
        storyContinueMapper = new DtoMapper(12);
        errorLogger = new DtoMapper(13);
        defaultCallback = new DtoMapper(14);
    }
    /**
     * Public, so any int is accepted; a value outside 0 to 13 is not rejected and simply runs the
     * default branch.
     */
    public DtoMapper(int index){
        this.index = index;
    }
    @Override
    public final Object invoke(final Object p0) {
        // index selects which mapping this instance performs
        switch (index){
            case 0: {
                // ResponseMapper's case 0 looks the class's serializer up; a serializer found is
                // returned here in its nullable form, and none gives null.
                final KSerializer serializer = (KSerializer) ResponseMapper.serializerMapper.invoke(p0);
                return (serializer == null) ? null : BuiltinSerializersKt.getNullable(serializer);
            }
            case 1: {
                final CarouselDTO carouselDTO = (CarouselDTO)p0;
                // A null CarouselDTO throws at this check; only a null inner StoryDTO produces a
                // null result.
                Intrinsics.checkNotNullParameter((Object)carouselDTO, "it");
                final StoryDTO storyDTO = carouselDTO.getStoryDTO();
                return (storyDTO == null) ? null : StoryMapper.toStory(storyDTO);
            }
            case 2: {
                final ChapterPreloadDTO chapterPreloadDTO = (ChapterPreloadDTO)p0;
                Intrinsics.checkNotNullParameter((Object)chapterPreloadDTO, "it");
                final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                List<String> preloadItems = chapterPreloadDTO.getPreloadItems();
                // A missing preload list becomes an empty list, so this branch always returns a
                // ChapterPreload and never null.
                if (preloadItems == null) {
                    preloadItems = (List) EmptyList.INSTANCE;
                }
                return new ChapterPreload(preloadItems);
            }
            case 3: {
                final CharactersInStoryDTO charactersInStoryDTO = (CharactersInStoryDTO)p0;
                Intrinsics.checkNotNullParameter((Object)charactersInStoryDTO, "it");
                final ArrayList<StoryCharacterDTO> characters = charactersInStoryDTO.getCharacters();
                // Null characters give null rather than an empty list, so callers must handle a
                // missing result.
                return (characters == null) ? null : StoryMapper.toStoryCharacters(characters);
            }
            case 4: {
                // Runs the same mapping as index 1: the carousel's story converted by
                // StoryMapper.toStory, or null when absent.
                final CarouselDTO carouselDTO2 = (CarouselDTO)p0;
                Intrinsics.checkNotNullParameter((Object)carouselDTO2, "it");
                final StoryDTO storyDTO2 = carouselDTO2.getStoryDTO();
                return (storyDTO2 == null) ? null : StoryMapper.toStory(storyDTO2);
            }
            case 5: {
                final ChapterUserRelatedDTO chapterUserRelatedDTO = (ChapterUserRelatedDTO) p0;
                Intrinsics.checkNotNullParameter((Object)chapterUserRelatedDTO, "it");
                final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                // A null like count defaults to 0 and null readable stories to a new empty mutable
                // list; for example numLikes null with two stories gives
                // ChaptersUserRelatedContent(0, two mapped stories).
                int likes = 0;
                final Integer numLikes = chapterUserRelatedDTO.getNumLikes();
                if (numLikes != null) {
                    likes = numLikes;
                }
                final ArrayList<StoryDTO> readableStories = chapterUserRelatedDTO.getReadableStories();
                ArrayList<Story> userReadStories;
                if (readableStories != null) {
                    userReadStories = StoryMapper.toStoryList(readableStories);
                } else {
                    userReadStories = new ArrayList<>();
                }
                return new ChaptersUserRelatedContent(likes, userReadStories);
            }
            case 6: {
                final BranchChapterPreloadDTO branchChapterPreloadDTO = (BranchChapterPreloadDTO)p0;
                Intrinsics.checkNotNullParameter((Object)branchChapterPreloadDTO, "it");
                final ChoiceChapterPreloadDTO choiceChapterPreload = branchChapterPreloadDTO.getChoiceChapterPreload();
                // Stays null only when the choice preload block itself is missing; a present block
                // whose urls are null still yields a ChapterPreload over an empty list.
                ChapterPreload chapterPreload = null;
                if (choiceChapterPreload != null) {
                    final ScoreDisplay scoreDisplay = StoryMapper.scoreDisplay;
                    List<String> urls;
                    if ((urls = choiceChapterPreload.getUrls()) == null){
                        urls = (List) EmptyList.INSTANCE;
                    }
                    chapterPreload = new ChapterPreload(urls);
                }
                return chapterPreload;
            }
            case 7: {
                final CampaignMessageDTO campaignMessageDTO = (CampaignMessageDTO)p0;
                Intrinsics.checkNotNullParameter((Object)campaignMessageDTO, "it");
                // Returns the message with no default applied, so whatever the DTO holds, null
                // included, passes through.
                return campaignMessageDTO.getMessage();
            }
            case 8: {
                final UserDTO userDTO = (UserDTO)p0;
                Intrinsics.checkNotNullParameter((Object)userDTO, "it");
                // The whole user conversion is handed to DtoMapperKt.toUser.
                return DtoMapperKt.toUser(userDTO);
            }
            case 9: {
                final HomeBannerDTO homeBannerDTO = (HomeBannerDTO)p0;
                Intrinsics.checkNotNullParameter((Object)homeBannerDTO, "it");
                final BannerDTO banner = homeBannerDTO.getBanner();
                // A null banner gives null; otherwise HomeMapper.toBanner builds the result.
                return (banner == null) ? null : HomeMapper.toBanner(banner);
            }
            case 10: {
                // The receiver is only checked for null and then dropped; the branch always yields
                // Unit.
                Intrinsics.checkNotNullParameter((Object)p0, "$this$result");
                return Unit.INSTANCE;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(p0, "it");
                // Creates the shared EventBusHolder on first use and stores it in the static slot,
                // so later calls post to the same bus.
                EventBusHolder holder = EventBusHolder.instance;
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }
                // Posts an event with code 33 and no payload; the argument plays no part beyond
                // the null check above.
                final EventMessage eventMessage = new EventMessage(33, null);
                holder.bus.post(eventMessage);
                return Unit.INSTANCE;
            }
            case 12: {
                // Expects a Pair of (Story, CoverStories). The stories in the second element are
                // changed in place, and that same CoverStories instance is returned rather than a
                // copy.
                Pair data = (Pair)p0;
                Intrinsics.checkNotNullParameter((Object)data, "data");
                Iterator<Story> iterator = ((CoverStories)data.getSecond()).stories.iterator();

                while (iterator.hasNext()){
                    final Story story = iterator.next();
                    // If the first story has no series list, only the cover story with the same id
                    // takes its seriesTitle; otherwise each cover story takes the title of every
                    // series entry whose id matches, a later match overwriting an earlier one.
                    // Example: series [{id A, title X}, {id B, title Y}] sets story B's
                    // seriesTitle to Y and leaves other ids untouched.
                    if (((Story) data.getFirst()).series.isEmpty() && Intrinsics.areEqual(story.id, ((Story)data.getFirst()).id)) {
                        final String seriesTitle = ((Story)data.getFirst()).seriesTitle;
                        // A null series title throws here instead of being stored.
                        Intrinsics.checkNotNullParameter(seriesTitle, "<set-?>");
                        story.seriesTitle = seriesTitle;
                    }
                    else {
                        Iterator<SeriesListItem> iterator2 = ((Story)data.getFirst()).series.iterator();
                        while (iterator2.hasNext()){
                            SeriesListItem seriesListItem = iterator2.next();
                            if (Intrinsics.areEqual(story.id, seriesListItem.id)) {
                                final String title = seriesListItem.title;
                                // As with the single-story path, a null entry title throws before
                                // assignment.
                                Intrinsics.checkNotNullParameter(title, "<set-?>");
                                story.seriesTitle = title;
                            }
                        }
                    }
                }
                return (CoverStories) data.getSecond();
            }
            case 13: {
                // The argument must be a Throwable; its message, which may be null and then prints
                // as "null", is appended to a fixed prefix.
                final String message = "loginWithTwitter error: " + ((Throwable) p0).getMessage();
                final Object[] args = new Object[0];
                // An empty argument array is passed, so the message is logged with nothing to
                // substitute into it.
                Logger2.instance.log(message, args);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by index 14 and by any index without a case; the cast passes only for a
                // Long or null.
                Long l = (Long) p0;
                Function0 onFinish = Callbacks.onFinish;
                // onFinish is a shared static slot; when nothing is stored the call is skipped,
                // and Unit is returned either way.
                if (onFinish != null) {
                    onFinish.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
