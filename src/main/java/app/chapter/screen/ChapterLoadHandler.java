/*
 * Serves as a one-argument callback for the chapter list presenter, and the case index fixed at
 * construction picks what invoke does with its argument. Indices 0 and 1 fill a ResultBuilder's
 * onSuccess, and for 0 also onComplete, with further handlers bound to the same presenter. Index 2
 * saves an updated user profile and broadcasts the stored account on the event bus. Any other
 * index takes a loaded DetailedChapter. StoryLoadHandler's builder wiring uses index 3 as its
 * success handler, so a fetched chapter reaches the default branch, which records it as both
 * current and pending before passing it to onChapterSelected.
 */
package app.chapter.screen;

import kotlin.TuplesKt;
import app.jalletor.callbacks.ResultBuilderLambda;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.mvp.View2;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.util.AsyncRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;

public final class ChapterLoadHandler implements Function1 {
    /**
     * Chooses the branch of invoke, and every value above 2 lands in the default branch.
     */
    public final int $case_index;
    /**
     * Presenter whose userRepository, view, currentChapter and pendingChapter the branches read
     * and write.
     */
    public final ChapterListPresenter viewModel;

    public ChapterLoadHandler(ChapterListPresenter chapterListPresenter, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.$case_index;


        switch (i10) {
        		case 0:
		                // A caller passing anything but a ResultBuilder at this index gets a
		                // ClassCastException, and a null argument is rejected by the parameter
		                // check.
		                ResultBuilder resultBuilder = (ResultBuilder)obj;
		                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
		                StoryActionHandler storyActionHandler = new StoryActionHandler(this.viewModel, 3);
		                // Success goes to StoryActionHandler index 3, which stores the result as
		                // the story's cm0YenStatus, and completion goes to ChapterListLoadAction
		                // index 2.
		                resultBuilder.onSuccess = storyActionHandler;
		                ChapterListLoadAction chapterListLoadAction = new ChapterListLoadAction(this.viewModel, 2);
		                resultBuilder.onComplete = chapterListLoadAction;
		                return Unit.INSTANCE;
            case 1:
                ResultBuilder resultBuilder2 = (ResultBuilder)obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                ChapterListPresenter chapterListPresenter = this.viewModel;
                StoryActionHandler storyActionHandler2 = new StoryActionHandler(chapterListPresenter, 4);
                // Only onSuccess is set here, and StoryActionHandler index 4 expects a Pair whose
                // second element becomes the story's status.
                resultBuilder2.onSuccess = storyActionHandler2;
                return Unit.INSTANCE;
            case 2:
                UserProfile userProfile = (UserProfile)obj;
                Intrinsics.checkNotNullParameter(userProfile, "user");
                // The profile is saved before the account is read back, so the broadcast carries
                // what the repository returns after the update rather than the raw argument.
                AccountApi.AccountApiDefaults.updateAccount(this.viewModel.userRepository, userProfile, false, false, 
		                                                        null, 14, null);
		
		                // When getAccount returns null, nothing is posted.
		                UserProfile account = (UserProfile)this.viewModel.userRepository.getAccount();
		                if (account != null) {
		                    // The bus holder is created on first use and kept in the static
		                    // instance field, so later posts reuse it.
		                    EventBusHolder eventBusHolder = EventBusHolder.instance;
		                    if (eventBusHolder == null) {
		                        eventBusHolder = new EventBusHolder();
		                        EventBusHolder.instance = eventBusHolder;
		                    }
		                    EventMessage eventMessage = new EventMessage(0, TuplesKt.to(account, Boolean.TRUE));
		                    eventBusHolder.bus.post(eventMessage);
		                }
		                return Unit.INSTANCE;
            default:
                ChapterListPresenter chapterListPresenter2;
                chapterListPresenter2 = this.viewModel;
                DetailedChapter detailedChapter = (DetailedChapter)obj;
                Intrinsics.checkNotNullParameter(detailedChapter, "it");
                // Both fields point at the same chapter, and ReadResultHandler later reopens
                // pendingChapter when a wait_free read method exists.
                chapterListPresenter2.currentChapter = detailedChapter;
                chapterListPresenter2.pendingChapter = detailedChapter;
                UserProfile account2 = (UserProfile)chapterListPresenter2.userRepository.getAccount();
                // A locked chapter (no contents) of a signed-in user who is not unlimited needs its read methods first
                boolean needUnlock = (detailedChapter.contents == null || detailedChapter.contents.isEmpty()) && (account2 != null && !account2.isUnlimited);
                // Example: with empty contents and no account, needUnlock is false because the
                // second half needs a signed-in account, and an unlimited account with empty
                // contents also gives false.
                if (!needUnlock) {
                    // Loading is hidden only on this branch, before the chapter is handed to
                    // onChapterSelected.
                    View2 baseView = (ChapterView)chapterListPresenter2.view;
                    if (baseView != null) {
			               baseView.hideLoading();
			           }
                    chapterListPresenter2.onChapterSelected(detailedChapter);

                } else {
                    // The locked chapter goes back to the cover, which asks how to read it (read-method dialog).
                    chapterListPresenter2.onChapterSelected(detailedChapter);

                }
                return Unit.INSTANCE;
        }
    }
}
