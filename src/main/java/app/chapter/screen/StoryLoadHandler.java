/*
 * Handles the results of a chapter fetch and of a chapter list load for the chapter list
 * presenter, picking the branch by the case index fixed at construction. Index 0 applies a
 * ChapterFetchResult as StoryActionHandler index 1 does. Index 1 sends a copied, possibly reversed
 * list to the view together with the presenter's story, chapter index, keyword and a reward time.
 * Other indices wire a ResultBuilder whose success handler is ChapterLoadHandler index 3, so each
 * fetched chapter goes through its lock check, with ErrorMessageHandler index 1 handling errors.
 */
package app.chapter.screen;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.ChapterItem;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.peep.mapper.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryLoadHandler implements Function1 {
    public final int $case_index;
    public final ChapterListPresenter viewModel;

    public StoryLoadHandler(ChapterListPresenter chapterListPresenter, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.$case_index;


        switch (i10) {
            case 0:
                {
                ChapterFetchResult chapterFetchResult = (ChapterFetchResult)obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult, "it");
                // The chapter is made current and selected before the story check, so a null story
                // throws only after the view has already moved to it.
                this.viewModel.currentChapter = chapterFetchResult.chapter;
                ChapterListPresenter chapterListPresenter = this.viewModel;
                DetailedChapter detailedChapter = chapterFetchResult.chapter;
                chapterListPresenter.onChapterSelected(detailedChapter);
                AccountApi accountApi = this.viewModel.userRepository;
                UserProfile userProfile = chapterFetchResult.user;
                Story story = this.viewModel.story;
                if (story != null) {
                    // The user is saved with the story's genre, and the account read back right
                    // after is what gets broadcast.
                    AccountApi.AccountApiDefaults.updateAccount(accountApi, userProfile, false, false, story.genre, 4, null);
                    UserProfile userProfile2 = (UserProfile)this.viewModel.userRepository.getAccount();
                    if (userProfile2 != null) {
                        EventBusHolder eventBusHolder = EventBusHolder.instance;
                        if (eventBusHolder == null) {
                            eventBusHolder = new EventBusHolder();
                            EventBusHolder.instance = eventBusHolder;
                        }
                        EventMessage eventMessage = new EventMessage(0, TuplesKt.to(userProfile2, Boolean.TRUE));
                        eventBusHolder.bus.post(eventMessage);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("story");
                return null;
            }
            case 1:
                {
                        // The list is cast without checking its element types, and the elements
                        // reach the view as given.
                        List stories = (List)obj;
		                Intrinsics.checkNotNullParameter(stories, "it");
		                // Works on a copy, so whatever CollectionsKt.reverse does never touches the list passed
		                // in.
		                List storyList = new ArrayList(stories);
		                AccountApi accountApi = this.viewModel.userRepository;
		                Story currentStory2 = this.viewModel.story;
		                if (currentStory2 != null) {
		                    // Whether to reverse depends only on the repository's answer for the
		                    // story id as a string; for id 42 the key is "42".
		                    if (accountApi.isEmailRegistered(String.valueOf(currentStory2.id))) {
		                        CollectionsKt.reverse(storyList);
		                    }
		
		                    // With no view attached, the branch returns after the optional reverse
		                    // without showing anything, though a null story has already thrown by
		                    // then.
		                    ChapterView chapterView = (ChapterView)this.viewModel.view;
		                    if (chapterView != null) {
		                        Story story = this.viewModel.story;
		                        if (story != null) {
		                            int chapterIndex = this.viewModel.chapterIndex;
		                            String string2 = this.viewModel.keyword;
		                            // Stays 0 unless rewardData has a non-empty id, so a null
		                            // rewardData and an id of length 0 both leave it at 0.
		                            long rewardedTime = 0L;
		                            ChapterItem chapterItem = this.viewModel.rewardData;
		                            String rewardId = chapterItem == null ? null : chapterItem.id;
		                            if (rewardId != null && rewardId.length() != 0) {
		                                ChapterItem chapterItem2 = this.viewModel.rewardData;
		                                Intrinsics.checkNotNull(chapterItem2);
		                                // The reward item's id is what gets parsed, and getTime of
		                                // the parsed value becomes the time passed to the view.
		                                rewardedTime = DateFormatter.parseDate(chapterItem2.id, null, 2).getTime();
		                            }
		
		                            chapterView.showStoryInfo(story, chapterIndex, 
		                            string2, storyList, rewardedTime);


		
		                        } else {
		                            Intrinsics.throwUninitializedPropertyAccessException("story");
		                            return null;
		                        }
		                    }
		                } else {
		                    Intrinsics.throwUninitializedPropertyAccessException("story");
		                    return null;
		                }

		                return Unit.INSTANCE;
		        }
            default:
                ResultBuilder resultBuilder = (ResultBuilder)obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Index 3 reaches ChapterLoadHandler's default branch, which records the chapter
                // and checks whether it needs unlocking; no onComplete is set, unlike the wirings
                // in StoryActionHandler.
                ChapterLoadHandler chapterLoadHandler = new ChapterLoadHandler(this.viewModel, 3);
                resultBuilder.onSuccess = chapterLoadHandler;
                ErrorMessageHandler errorMessageHandler = new ErrorMessageHandler(this.viewModel, 1);
                resultBuilder.onError = errorMessageHandler;
                return Unit.INSTANCE;
        }
    }
}
