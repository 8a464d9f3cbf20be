/*
 * Runs one of eleven presenter callbacks when invoked with a single argument, picked by the
 * variant number fixed at construction. Variants 0 to 4 and 7 receive a ResultBuilder and attach
 * callback objects bound to the same presenter, so a request's outcome is routed back into the
 * presenter. Variant 5 stores and shows related content, and variant 6 shows the finish screen for
 * a Story. Variants 8, 9 and any other number take a ChapterUpdateResult, store its chapter, run
 * the finish flow, save the returned user and broadcast the stored account. Every branch returns
 * Unit.INSTANCE.
 */
package reader;

import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.result.ResultBuilder;
import app.event.EventBusHolder;
import app.event.EventMessage;

import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent;
import vn.braronex.app.peep.api.entity.Story;

public final class ChapterContentHandler implements Function1 {
    /** Selects which of the presenter callbacks this instance performs. */
    public final int variant;
    /**
     * Presenter whose fields and view every branch reads or writes. The handler objects created
     * inside invoke share this same instance.
     */
    public final ReadingPresenter presenter;

    /**
     * The variant is not checked, so any number outside 0 to 9 falls into the default branch.
     */
    public ChapterContentHandler(ReadingPresenter readingPresenter, int i) {
        this.variant = i;
        this.presenter = readingPresenter;
    }

    /**
     * The argument's runtime type must match the variant: a ResultBuilder for 0 to 4 and 7,
     * ChaptersUserRelatedContent for 5, Story for 6, and ChapterUpdateResult otherwise. A mismatch
     * fails at the cast with ClassCastException, and a null fails the Kotlin null check.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Stays null in the chapter-update branches when the presenter has no story, so the
        // account update then gets a null story id.
        String str = null;
        switch (i) {
            case 0:
                ReadingPresenter readingPresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                // Rejects a null builder before any callback is attached.
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // StoryStateHandler variant 4 saves the returned UserProfile through the
                // repository and broadcasts the stored account.
                resultBuilder.onSuccess = new StoryStateHandler(readingPresenter, 4);
                resultBuilder.onComplete = new NoArgNotifier(readingPresenter, 0);
                return Unit.INSTANCE;
            case 1:
                ReadingPresenter readingPresenter2 = this.presenter;
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                // StoryStateHandler variant 5 shows a banner image, or the empty-banner state when
                // the banner id is empty.
                resultBuilder2.onSuccess = new StoryStateHandler(readingPresenter2, 5);
                resultBuilder2.onErrorCode = new StoryRecommendHandler(readingPresenter2, 2);
                return Unit.INSTANCE;
            case 2:
                ReadingPresenter readingPresenter3 = this.presenter;
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                // Only a success callback is set here, so every other builder field keeps whatever
                // value it already held.
                resultBuilder3.onSuccess = new QuestChapterHandler(readingPresenter3, 1);
                return Unit.INSTANCE;
            case 3:
                ReadingPresenter readingPresenter4 = this.presenter;
                ResultBuilder resultBuilder4 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder4, "$this$result");
                // StoryStateHandler variant 3 stores the second element of a Pair as the story's
                // status and passes both elements to the view.
                resultBuilder4.onSuccess = new StoryStateHandler(readingPresenter4, 3);
                return Unit.INSTANCE;
            case 4:
                ReadingPresenter readingPresenter5 = this.presenter;
                ResultBuilder resultBuilder5 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder5, "$this$result");
                // ReadMethodsHandler variant 2 chooses between a wait-free read and the
                // read-method chooser.
                resultBuilder5.onSuccess = new ReadMethodsHandler(readingPresenter5, 2);
                resultBuilder5.onError = new ErrorHandlerOne(readingPresenter5, 3);
                return Unit.INSTANCE;
            case 5:
                ReadingPresenter readingPresenter6 = this.presenter;
                ChaptersUserRelatedContent chaptersUserRelatedContent = (ChaptersUserRelatedContent) obj;
                Intrinsics.checkNotNullParameter(chaptersUserRelatedContent, "it");
                // Stored before the view is touched, so the content is kept even when no view is
                // attached.
                readingPresenter6.userRelatedContent = chaptersUserRelatedContent;
                ReaderView readerView = (ReaderView) readingPresenter6.view;
                // The view is null while detached; then nothing is shown, but the state change
                // above remains.
                if (readerView != null) {
                    readerView.showRelatedContent(chaptersUserRelatedContent.relatedContent);
                }
                return Unit.INSTANCE;
            case 6:
                ReadingPresenter readingPresenter7 = this.presenter;
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                ReaderView readerView2 = (ReaderView) readingPresenter7.view;
                if (readerView2 != null) {
                    readerView2.showStoryFinish(story, "read_complete");
                }
                return Unit.INSTANCE;
            case 7:
                ReadingPresenter readingPresenter8 = this.presenter;
                ResultBuilder resultBuilder6 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder6, "$this$result");
                // ReadMethodsHandler variant 6 stores a fetched chapter, runs tracking and
                // refreshes the account.
                resultBuilder6.onSuccess = new ReadMethodsHandler(readingPresenter8, 6);
                resultBuilder6.onComplete = new DismissAction(readingPresenter8, 2);
                resultBuilder6.onError = new ErrorHandlerThree(readingPresenter8, 3);
                return Unit.INSTANCE;
            case 8:
                ReadingPresenter readingPresenter9 = this.presenter;
                ChapterUpdateResult chapterUpdateResult = (ChapterUpdateResult) obj;
                Intrinsics.checkNotNullParameter(chapterUpdateResult, "it");
                // Assigned before showFinishFlow is called; moving it after would change what the
                // presenter holds during that call.
                readingPresenter9.novelChapter = chapterUpdateResult.chapter;
                readingPresenter9.showFinishFlow();
                AccountApi accountApi = readingPresenter9.userRepository;
                UserProfile userProfile = chapterUpdateResult.user;
                Story story2 = readingPresenter9.story;
                if (story2 != null) {
                    str = story2.uuid;
                }
                // Under Kotlin's default-argument mask, 4 sets bit 2, so the second boolean takes
                // its declared default and the false passed for it is not used. The other
                // arguments are passed as given.
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi, userProfile, false, false, str, 4, null);
                // The account is read back from the repository instead of reusing userProfile, so
                // the broadcast carries what the repository holds after the update. If it returns
                // null, nothing is posted.
                UserProfile currentUser = readingPresenter9.userRepository.getAccount();
                if (currentUser != null) {
                    Boolean bool = Boolean.TRUE;
                    // Created on first use and kept in the static field, so later posts from any
                    // handler go through the same bus.
                    EventBusHolder instance = EventBusHolder.instance;
                    if (instance == null) {
                        instance = new EventBusHolder();
                        EventBusHolder.instance = instance;
                    }
                    // Posts event code 0 with a (user, TRUE) pair built by TuplesKt.to.
                    instance.bus.post(new EventMessage(0, TuplesKt.to(currentUser, bool)));
                }
                return Unit.INSTANCE;
            case 9:
                ReadingPresenter readingPresenter10 = this.presenter;
                ChapterUpdateResult chapterUpdateResult2 = (ChapterUpdateResult) obj;
                Intrinsics.checkNotNullParameter(chapterUpdateResult2, "it");
                // Performs the same steps as variant 8 on this result.
                readingPresenter10.novelChapter = chapterUpdateResult2.chapter;
                readingPresenter10.showFinishFlow();
                AccountApi accountApi2 = readingPresenter10.userRepository;
                UserProfile userProfile2 = chapterUpdateResult2.user;
                Story story3 = readingPresenter10.story;
                if (story3 != null) {
                    str = story3.uuid;
                }
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi2, userProfile2, false, false, str, 4, null);
                UserProfile currentUser2 = readingPresenter10.userRepository.getAccount();
                if (currentUser2 != null) {
                    Boolean bool2 = Boolean.TRUE;
                    EventBusHolder instance2 = EventBusHolder.instance;
                    if (instance2 == null) {
                        instance2 = new EventBusHolder();
                        EventBusHolder.instance = instance2;
                    }
                    instance2.bus.post(new EventMessage(0, TuplesKt.to(currentUser2, bool2)));
                }
                return Unit.INSTANCE;
            default:
                ReadingPresenter readingPresenter11 = this.presenter;
                ChapterUpdateResult chapterUpdateResult3 = (ChapterUpdateResult) obj;
                Intrinsics.checkNotNullParameter(chapterUpdateResult3, "it");
                // Performs the same steps as variant 8 for every variant number not matched above.
                readingPresenter11.novelChapter = chapterUpdateResult3.chapter;
                readingPresenter11.showFinishFlow();
                AccountApi accountApi3 = readingPresenter11.userRepository;
                UserProfile userProfile3 = chapterUpdateResult3.user;
                Story story4 = readingPresenter11.story;
                if (story4 != null) {
                    str = story4.uuid;
                }
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi3, userProfile3, false, false, str, 4, null);
                UserProfile currentUser3 = readingPresenter11.userRepository.getAccount();
                if (currentUser3 != null) {
                    Boolean bool3 = Boolean.TRUE;
                    EventBusHolder instance3 = EventBusHolder.instance;
                    if (instance3 == null) {
                        instance3 = new EventBusHolder();
                        EventBusHolder.instance = instance3;
                    }
                    instance3.bus.post(new EventMessage(0, TuplesKt.to(currentUser3, bool3)));
                }
                return Unit.INSTANCE;
        }
    }
}
