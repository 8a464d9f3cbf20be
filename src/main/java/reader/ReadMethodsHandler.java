/*
 * Supplies one-argument callbacks for the reading screen, picked by a variant number fixed at
 * construction. Variants 0, 3 and 4 attach handlers to a ResultBuilder, each bound to the same
 * presenter. Variant 1 filters a list of stories before showing them as recommendations. Variant 2
 * decides from a ChapterAccess whether the chapter opens wait-free or the read-method choices must
 * be shown. Variants 5, 6 and any other number store a fetched chapter, run tracking and the
 * finish step, save the returned user, and broadcast the stored account on the event bus.
 */
package reader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.ChapterAccess;
import app.model.ChapterFetchResult;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import app.prefs.ResultHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.result.ResultBuilder;
import app.event.EventBusHolder;
import app.event.EventMessage;

import vn.braronex.app.peep.api.entity.Story;

public final class ReadMethodsHandler implements Function1 {
    /** Selects which of the presenter callbacks this instance performs. */
    public final int variant;
    /**
     * Shared with every handler this class creates, so they all act on one presenter state and one
     * view.
     */
    public final ReadingPresenter presenter;

    /**
     * The variant is not checked, so any number outside 0 to 5 runs the default branch.
     */
    public ReadMethodsHandler(ReadingPresenter readingPresenter, int i) {
        this.variant = i;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Receives the story uuid, or null, only in the chapter-fetch branches.
        String str = null;
        // Stays null unless the loop in variant 2 finds a wait_free entry.
        ReadMethod waitFreeMethod = null;
        switch (i) {
            case 0:
                ReadingPresenter readingPresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Error codes go to the shared ResultHandler.logThrowable callback rather than to
                // a presenter handler.
                resultBuilder.onErrorCode = ResultHandler.logThrowable;
                // ChapterContentHandler variant 5 saves the related content on the presenter and
                // shows it. ViewActionHandler variant 1 hides the loading indicator on completion.
                resultBuilder.onSuccess = new ChapterContentHandler(readingPresenter, 5);
                resultBuilder.onComplete = new ViewActionHandler(readingPresenter, 1);
                resultBuilder.onError = new ErrorMessageHandler(readingPresenter, 0);
                return Unit.INSTANCE;
            case 1:
                ReadingPresenter readingPresenter2 = this.presenter;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ReaderView readerView = (ReaderView) readingPresenter2.view;
                if (readerView != null) {
                    // The filtered list is built only when a view is attached, because nothing
                    // else uses it.
                    ArrayList arrayList = new ArrayList();
                    // Every element is cast to Story, so a list holding another type fails here.
                    // Stories are compared by id, and every item is kept when the presenter has no
                    // story. Example: ids [3, 7, 9] with current story id 7 show [3, 9].
                    for (Object item : list) {
                        Story story = (Story) item;
                        Story currentStory = readingPresenter2.story;
                        // Leave out the story that is currently being read
                        if (!(currentStory != null && currentStory.id == story.id)) {
                            arrayList.add(item);
                        }
                    }
                    readerView.showRecommended(arrayList);
                }
                return Unit.INSTANCE;
            case 2:
                ReadingPresenter readingPresenter3 = this.presenter;
                ChapterAccess chapterAccess = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(chapterAccess, "readMethodsAndCurrency");
                // Stops at the first read method whose type equals "wait_free";
                // Intrinsics.areEqual treats a null type as not equal.
                Iterator<ReadMethod> it = chapterAccess.readMethods.iterator();
                while (it.hasNext()) {
                    ReadMethod next = it.next();
                    if (Intrinsics.areEqual(next.type, "wait_free")) {
                        waitFreeMethod = next;
                        break;
                    }
                }
                // With a wait-free method, the view shows the wait-free notice and the current
                // chapter is prepared directly. Otherwise the whole ChapterAccess goes to the view
                // so the user can choose how to read. An empty readMethods list takes this second
                // path.
                if (waitFreeMethod != null) {
                    ReaderView readerView2 = (ReaderView) readingPresenter3.view;
                    if (readerView2 != null) {
                        readerView2.showWaitFreeRead();
                    }
                    // Called even when no view is attached, so the chapter is still prepared.
                    readingPresenter3.prepareChapterView(readingPresenter3.currentChapter, readingPresenter3.story);
                } else {
                    ReaderView readerView3 = (ReaderView) readingPresenter3.view;
                    if (readerView3 != null) {
                        readerView3.showReadMethods(chapterAccess);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ReadingPresenter readingPresenter4 = this.presenter;
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new ReaderActions(readingPresenter4, 7);
                resultBuilder2.onComplete = new NoArgCloseHandler(readingPresenter4, 2);
                resultBuilder2.onError = new ErrorHandlerTwo(readingPresenter4, 6);
                return Unit.INSTANCE;
            case 4:
                ReadingPresenter readingPresenter5 = this.presenter;
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                // ChapterContentHandler variant 6 shows the story-finish screen for the returned
                // Story. ViewActionHandler variant 2 calls the presenter's debounceAction on
                // completion.
                resultBuilder3.onSuccess = new ChapterContentHandler(readingPresenter5, 6);
                resultBuilder3.onComplete = new ViewActionHandler(readingPresenter5, 2);
                return Unit.INSTANCE;
            case 5:
                ReadingPresenter readingPresenter6 = this.presenter;
                ChapterFetchResult chapterFetchResult = (ChapterFetchResult) obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult, "it");
                // Assigned before trackAndShowFinish, in the same order as ChapterContentHandler's
                // update branches, but this branch writes currentChapter rather than novelChapter.
                readingPresenter6.currentChapter = chapterFetchResult.chapter;
                readingPresenter6.trackAndShowFinish();
                AccountApi accountApi = readingPresenter6.userRepository;
                UserProfile userProfile = chapterFetchResult.user;
                Story story2 = readingPresenter6.story;
                // With no story loaded, the account update receives null as the story id.
                if (story2 == null) {
                    str = null;
                } else {
                    str = story2.uuid;
                }
                // Mask 4 lets only the second boolean take its declared default; the profile, the
                // first false and str are passed as given.
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi, userProfile, false, false, str, 4, null);
                // Reading the account back means the broadcast carries the repository's copy after
                // the update. A null account skips the post.
                UserProfile currentUser = readingPresenter6.userRepository.getAccount();
                if (currentUser != null) {
                    Boolean bool = Boolean.TRUE;
                    // The bus holder is created lazily and stored statically, so every handler
                    // posts to one bus.
                    EventBusHolder instance = EventBusHolder.instance;
                    if (instance == null) {
                        instance = new EventBusHolder();
                        EventBusHolder.instance = instance;
                    }
                    instance.bus.post(new EventMessage(0, TuplesKt.to(currentUser, bool)));
                }
                return Unit.INSTANCE;
            case 6:
                ReadingPresenter readingPresenter7 = this.presenter;
                ChapterFetchResult chapterFetchResult2 = (ChapterFetchResult) obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult2, "it");
                // Performs the same steps as variant 5 on this result.
                readingPresenter7.currentChapter = chapterFetchResult2.chapter;
                readingPresenter7.trackAndShowFinish();
                AccountApi accountApi2 = readingPresenter7.userRepository;
                UserProfile userProfile2 = chapterFetchResult2.user;
                Story story3 = readingPresenter7.story;
                if (story3 == null) {
                    str = null;
                } else {
                    str = story3.uuid;
                }
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi2, userProfile2, false, false, str, 4, null);
                UserProfile currentUser2 = readingPresenter7.userRepository.getAccount();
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
                ReadingPresenter readingPresenter8 = this.presenter;
                ChapterFetchResult chapterFetchResult3 = (ChapterFetchResult) obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult3, "it");
                // Performs the same steps as variant 5 for any variant number not matched above.
                readingPresenter8.currentChapter = chapterFetchResult3.chapter;
                readingPresenter8.trackAndShowFinish();
                AccountApi accountApi3 = readingPresenter8.userRepository;
                UserProfile userProfile3 = chapterFetchResult3.user;
                Story story4 = readingPresenter8.story;
                if (story4 == null) {
                    str = null;
                } else {
                    str = story4.uuid;
                }
                AccountApi.AccountApiDefaults.updateAccount$default(accountApi3, userProfile3, false, false, str, 4, null);
                UserProfile currentUser3 = readingPresenter8.userRepository.getAccount();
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
