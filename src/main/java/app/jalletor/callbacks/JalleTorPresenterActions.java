/*
 * Each instance is a one-argument callback for a StoryCoverPresenter2, and its kind picks the
 * behaviour. Kinds 3 and default do not act on a result themselves. They fill in a ResultBuilder
 * so that success reaches kind 4 or kind 5 of this class, and completion and error reach
 * ScreenLoadingAction and ErrorMessageHandler. The other kinds handle a result. They update the
 * view, open a chapter, store the fetched user through userManager, or post an EventMessage on the
 * process-wide EventBusHolder. Kinds 2 and 5 read presenter.story, so it must be set before either
 * runs.
 */
package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import app.event.EventMessage;
import app.event.EventBusHolder;
import app.handlers.CallbackDispatcher;
import app.model.ChapterAccess;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

// Actions of StoryCoverPresenter2 used as result callbacks, selected by kind.
public final class JalleTorPresenterActions implements Function1 {
    /**
     * Kinds 0 to 5 have their own branches. Any other value runs the default branch.
     */
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public JalleTorPresenterActions(StoryCoverPresenter2 presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Stays true. Only kind 5 reads it, as the free-pass value handed to bindStory.
        boolean enabled = true;
        switch (kind) {
            case 0:
                {
                    BasePresenter presenter = this.presenter;
                    ChapterAccess access = (ChapterAccess) arg;
                    // A null argument throws here, before the view is touched.
                    Intrinsics.checkNotNullParameter(access, "readMethodsAndCurrency");
                    JalleTorView view = (JalleTorView) presenter.view;
                    // With no attached view, the access data is dropped.
                    if (view != null) {
                        view.setChapterAccess(access);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ChapterFetchResult result = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // The chapter opens first. The profile update and the account check follow, so
                    // the account read below reflects that update.
                    ChapterCoverView.DefaultImpls.openChapter$default(presenter, result.chapter, null, false, 6, null);
                    // No story name is passed here, so unlike JalleTorPresenterCallbacks this
                    // path does not need presenter.story to be set.
                    AccountApi.DefaultImpls.updateProfile$default(presenter.userManager, result.user, false, false, null, 12, null);
                    // The event is posted only when getAccount returns an account. A null account
                    // skips the broadcast.
                    UserProfile account = presenter.userManager.getAccount();
                    if (account != null) {
                        Boolean flag = Boolean.TRUE;
                        // The shared bus is created on first use and stored in the static instance
                        // field. Every later post goes through that same object.
                        EventBusHolder bus = EventBusHolder.instance;
                        if (bus == null) {
                            bus = new EventBusHolder();
                            EventBusHolder.instance = bus;
                        }
                        // Event code 0 carries a two-element list holding the current account and
                        // Boolean.TRUE.
                        EventMessage event = new EventMessage(0, CollectionsKt.listOf(account, flag));
                        bus.bus.post(event);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ((Integer) arg).intValue();
                    // The Integer argument is unboxed above, so a null argument throws
                    // NullPointerException before the start button is refreshed. The refresh runs
                    // whether or not a view is attached.
                    presenter.updateStartButton();
                    ReaderView view = (ReaderView) presenter.view;
                    if (view != null) {
                        Story story = presenter.story;
                        // story is a late-initialized property. If it was never set, this throws
                        // UninitializedPropertyAccessException, and the throw null after it is
                        // never reached.
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        StoryMarker marker = story.marker;
                        // The chapter list is positioned at the story's saved marker, using its
                        // chapterId and position.
                        view.updateChapterList(story, marker.chapterId, marker.position);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) arg;
                    // Success opens the returned chapter through kind 4 of this class. Completion
                    // goes to ScreenLoadingAction kind 1 and errors go to ErrorMessageHandler kind
                    // 3.
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new JalleTorPresenterActions(presenter, 4);
                    builder.onComplete = new ScreenLoadingAction(presenter, 1);
                    builder.onError = new ErrorMessageHandler(presenter, 3);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    DetailedChapter chapter = (DetailedChapter) arg;
                    Intrinsics.checkNotNullParameter(chapter, "it");
                    // Unlike kind 1, this passes true as the third argument to
                    // openChapter$default.
                    StoryCoverPresenter2.openChapter$default(presenter, chapter, null, true, 2);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    // The argument is only checked for null. The branch works from presenter.story
                    // alone.
                    Intrinsics.checkNotNullParameter(arg, "it");
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    int storyId = story.id;
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    // Event code 3 carries the story id and Boolean.FALSE. For a story with id 42,
                    // the list is [42, false].
                    EventMessage event = new EventMessage(3, CollectionsKt.listOf(storyId, Boolean.FALSE));
                    bus.bus.post(event);
                    Story currentStory = presenter.story;
                    if (currentStory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // hasUpdate is cleared after the event is posted and before bindStory runs, so
                    // the view is bound with hasUpdate already false.
                    currentStory.hasUpdate = false;
                    // The chat cover (JalleTorStoryFragment) is this presenter's view: a ReaderView, as ScreenLoadingAction casts it.
                    ReaderView view = (ReaderView) presenter.view;
                    if (view != null) {
                        UserProfile account = presenter.userManager.getAccount();
                        // A missing account counts as no subscription.
                        boolean hasSubscription = account != null ? account.hasSubscription : false;
                        UserProfile latestAccount = presenter.userManager.getAccount();
                        // The last argument is true only when an account exists and its
                        // hasFreePass is true. A null account or hasFreePass false gives false.
                        // getAccount is called once for each flag.
                        view.bindStory(currentStory, hasSubscription, latestAccount == null || !latestAccount.hasFreePass ? false : enabled);
                    }
                    // story is read a third time for the log line, so it must still be set at this
                    // point.
                    Story loggedStory = presenter.story;
                    if (loggedStory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    String message = "showStory " + loggedStory.marker;
                    Object[] args = new Object[0];
                    // Logs the marker text at debug level with no format arguments.
                    Timber.d(message, args);
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // The completion and error handlers are the same as in kind 3. Success goes to
                    // kind 5, which binds the story to the view instead of opening a chapter.
                    builder.onSuccess = new JalleTorPresenterActions(presenter, 5);
                    builder.onComplete = new ScreenLoadingAction(presenter, 1);
                    builder.onError = new ErrorMessageHandler(presenter, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
