/*
 * Collects the chapter list presenter's story and chapter callbacks in one Function1, and the case
 * index fixed at construction chooses the branch. Index 0 and the default wire a ResultBuilder
 * with further handlers. Indices 1, 2 and 6 apply a ChapterFetchResult: they make its chapter
 * current, pass it to onChapterSelected, save the returned user through userRepository and post
 * the stored account on the event bus. Indices 3 and 4 store a CM0YenStatus on the presenter's
 * story, and 5 clears isLocked. Branches that read story throw
 * UninitializedPropertyAccessException while it is null, after any steps that came before the
 * read.
 */
package app.chapter.screen;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryActionHandler implements Function1 {
    /**
     * Selects the branch, and indices 7 and above all land in the default branch.
     */
    public final int $case_index;
    public final ChapterListPresenter viewModel;

    public StoryActionHandler(ChapterListPresenter chapterListPresenter, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.$case_index;

        switch (i10) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder)obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // This wiring routes success to index 2 and errors to StoryErrorHandler index 1,
                // so a fetch started with it saves the user with the true flag instead of the
                // story's genre.
                StoryActionHandler storyActionHandler = new StoryActionHandler(this.viewModel, 2);
                resultBuilder.onSuccess = storyActionHandler;
                ChapterListLoadAction chapterListLoadAction = new ChapterListLoadAction(this.viewModel, 1);
                resultBuilder.onComplete = chapterListLoadAction;
                StoryErrorHandler storyErrorHandler = new StoryErrorHandler(this.viewModel, 1);
                resultBuilder.onError = storyErrorHandler;
                return Unit.INSTANCE;
            case 1:
                ChapterFetchResult chapterFetchResult = (ChapterFetchResult)obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult, "it");
                // The chapter is made current before onChapterSelected is called, so the
                // presenter's state already matches when selection runs.
                this.viewModel.currentChapter = chapterFetchResult.chapter;
                ChapterListPresenter chapterListPresenter = this.viewModel;
                DetailedChapter detailedChapter = chapterFetchResult.chapter;
                chapterListPresenter.onChapterSelected(detailedChapter);
                AccountApi accountApi = this.viewModel.userRepository;
                UserProfile userProfile = chapterFetchResult.user;
                Story story = this.viewModel.story;
                // A null story throws below only after the chapter has been selected, and nothing
                // done above is undone.
                if (story != null) {
                    // Unlike index 2, this save passes the story's genre.
                    AccountApi.AccountApiDefaults.updateAccount(accountApi, userProfile, false, false, story.genre, 4, null);
                    UserProfile userProfile2 = (UserProfile)this.viewModel.userRepository.getAccount();
                    if (userProfile2 != null) {
                        // Event 0 carries the stored account paired with TRUE, and nothing is
                        // posted when getAccount returns null.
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
                // Throws UninitializedPropertyAccessException, so the null return after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("story");
                return null;
            case 2:
                ChapterFetchResult chapterFetchResult2 = (ChapterFetchResult)obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult2, "it");
                this.viewModel.currentChapter = chapterFetchResult2.chapter;
                ChapterListPresenter chapterListPresenter2 = this.viewModel;
                DetailedChapter detailedChapter2 = chapterFetchResult2.chapter;
                chapterListPresenter2.onChapterSelected(detailedChapter2);
                // Genre is passed as null here, so this branch needs no story and cannot throw for
                // a missing one.
                AccountApi.AccountApiDefaults.updateAccount(this.viewModel.userRepository, chapterFetchResult2.user, false, true, null, 8, null);
		
		                UserProfile account = (UserProfile)this.viewModel.userRepository.getAccount();
		                if (account != null) {
		                    EventBusHolder eventBusHolder2 = EventBusHolder.instance;
		                    if (eventBusHolder2 == null) {
		                        eventBusHolder2 = new EventBusHolder();
		                        EventBusHolder.instance = eventBusHolder2;
		                    }
		                    EventMessage eventMessage2 = new EventMessage(0, TuplesKt.to(account, Boolean.TRUE));
		                    eventBusHolder2.bus.post(eventMessage2);
		                }
                return Unit.INSTANCE;
            case 3:
                // The argument is cast without a null check, so a null status is stored as it is.
                CM0YenStatus cM0YenStatus = (CM0YenStatus)obj;
                Story story2 = this.viewModel.story;
                if (story2 != null) {
                    story2.cm0YenStatus = cM0YenStatus;
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("story");
                return null;
            case 4:
                Pair pair = (Pair)obj;
                Story story3 = this.viewModel.story;
                if (story3 != null) {
                    // The pair's second element becomes the story's status, and its first element,
                    // a VideoAdCount, goes only to the view.
                    story3.cm0YenStatus = (CM0YenStatus)pair.getSecond();
		                EventBusHolder eventBusHolder3 = EventBusHolder.instance;
		                if (eventBusHolder3 == null) {
		                    eventBusHolder3 = new EventBusHolder();
		                    EventBusHolder.instance = eventBusHolder3;
		                }
		                // Event 48 carries no payload and is posted even when no view is attached.
		                EventMessage eventMessage3 = new EventMessage(48, null);
		                eventBusHolder3.bus.post(eventMessage3);
		                // The view gets both parts of the pair only after the status is stored and
		                // the event posted.
		                ChapterView chapterView = (ChapterView)this.viewModel.view;
		                if (chapterView != null) {
		                        chapterView.showPriceStatus((VideoAdCount)pair.getFirst(), (CM0YenStatus)pair.getSecond());
		                    
		                }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("story");
                return null;
            
            case 5:
                {
                Long aLong = (Long)obj;
                this.viewModel.isLocked = false;
                return Unit.INSTANCE;
            }
            case 6:
                // Does the same work as index 1, saving the user with the story's genre and
                // throwing after selection when story is null.
                ChapterFetchResult chapterFetchResult3 = (ChapterFetchResult)obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult3, "it");
                this.viewModel.currentChapter = chapterFetchResult3.chapter;
                ChapterListPresenter chapterListPresenter3 = this.viewModel;
                DetailedChapter detailedChapter3 = chapterFetchResult3.chapter;
                chapterListPresenter3.onChapterSelected(detailedChapter3);
                AccountApi accountApi2 = this.viewModel.userRepository;
                UserProfile userProfile3 = chapterFetchResult3.user;
                Story story4 = this.viewModel.story;
                if (story4 != null) {
                    AccountApi.AccountApiDefaults.updateAccount(accountApi2, userProfile3, false, false, story4.genre, 4, null);
                    UserProfile userProfile4 = (UserProfile)this.viewModel.userRepository.getAccount();
                    if (userProfile4 != null) {
                        EventBusHolder eventBusHolder4 = EventBusHolder.instance;
                        if (eventBusHolder4 == null) {
                            eventBusHolder4 = new EventBusHolder();
                            EventBusHolder.instance = eventBusHolder4;
                        }
                        EventMessage eventMessage4 = new EventMessage(0, TuplesKt.to(userProfile4, Boolean.TRUE));
                        eventBusHolder4.bus.post(eventMessage4);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("story");
                return null;
            default:
                ResultBuilder resultBuilder2 = (ResultBuilder)obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                // Success goes to StoryLoadHandler index 0, completion to StoryRefreshAction index
                // 0, and errors to ErrorMessageHandler index 0, which hides loading before
                // choosing between the message and hiding progress.
                StoryLoadHandler storyLoadHandler = new StoryLoadHandler(this.viewModel, 0);
                resultBuilder2.onSuccess = storyLoadHandler;
                StoryRefreshAction storyCompleteAction = new StoryRefreshAction(this.viewModel, 0);
                resultBuilder2.onComplete = storyCompleteAction;
                ErrorMessageHandler errorMessageHandler = new ErrorMessageHandler(this.viewModel, 0);
                resultBuilder2.onError = errorMessageHandler;
                return Unit.INSTANCE;
        }
    }
}
