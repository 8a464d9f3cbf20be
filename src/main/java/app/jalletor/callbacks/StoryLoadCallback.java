/*
 * Wires requests and handles their results for a StoryCoverPresenter2, with nine behaviours picked
 * by the integer kind. Kinds 0, 1, 2, 5, 6 and any value outside 0 to 7 take a ResultBuilder and
 * attach success, completion and error callbacks. Several of those lead back into this class or
 * into ChapterSelectCallback and StoryUpdateCallback. Kind 7 stores a loaded chapter as the
 * presenter's selectedChapter, which StoryUpdateCallback kind 1 later applies as the story marker.
 * Kind 3 saves a returned user and broadcasts the stored account; kind 4 marks the cached story as
 * in the user's list, posts event 3 and rebinds the view.
 */
package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class StoryLoadCallback implements Function1 {
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public StoryLoadCallback(StoryCoverPresenter2 storyCoverPresenter2, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object result) {
        // Read only in kind 4, where it supplies the true value in the VIP ternary.
        boolean marked = true;
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Success goes to kind 7 of this class, which only records the chapter. Unlike
                    // the default branch, it does not open the chapter.
                    builder.onSuccess = new StoryLoadCallback(presenter, 7);
                    builder.onComplete = new ScreenLoadingAction(presenter, 0);
                    builder.onError = new ErrorMessageHandler(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // A returned Story is handled by StoryUpdateCallback kind 2, which replaces
                    // presenter.story and rebinds the view. No onComplete is set here.
                    builder.onSuccess = new StoryUpdateCallback(presenter, 2);
                    builder.onError = new ErrorMessageHandler(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Success opens the chapter through ChapterSelectCallback kind 2. Errors go to
                    // ErrorMessageHandler kind 1 rather than kind 0.
                    builder.onSuccess = new ChapterSelectCallback(presenter, 2);
                    builder.onError = new ErrorMessageHandler(presenter, 1);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    UserProfile user = (UserProfile) result;
                    Intrinsics.checkNotNullParameter(user, "user");
                    // Mask 14 leaves the last three arguments at their defaults, so only the user
                    // is really passed.
                    AccountApi.AccountApiDefaults.saveAccount$default(presenter.userManager, user, false, false, null, 14, null);
                    // The account is read back after saving. The event is posted only if
                    // userManager returns a non-null account.
                    UserProfile account = presenter.userManager.getAccount();
                    if (account != null) {
                        Boolean flag = Boolean.TRUE;
                        // the shared event bus is created on first use
                        EventBusHolder eventBus = EventBusHolder.instance;
                        if (eventBus == null) {
                            eventBus = new EventBusHolder();
                            EventBusHolder.instance = eventBus;
                        }
                        EventMessage event = new EventMessage(0, CollectionsKt.listOf(account, flag));
                        eventBus.bus.post(event);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    // The returned Story is only null-checked. The cached presenter.story is what
                    // gets updated and rebound below.
                    Intrinsics.checkNotNullParameter((Story) result, "it");
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // The id comes from the cached story. Event 3 carries it together with TRUE.
                    int storyId = story.id;
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    EventMessage event = new EventMessage(3, CollectionsKt.listOf(storyId, Boolean.TRUE));
                    eventBus.bus.post(event);
                    Story story2 = presenter.story;
                    if (story2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    story2.isInMyList = true;
                    ReaderView storyCoverView = (ReaderView) presenter.view;
                    if (storyCoverView != null) {
                        UserProfile account = presenter.userManager.getAccount();
                        boolean isPremium = account != null ? account.isPremium : false;
                        UserProfile account2 = presenter.userManager.getAccount();
                        // Since marked is true, the third argument is true only when an account
                        // exists and its isVip is set. With no account, both the premium and VIP
                        // flags are false.
                        storyCoverView.bindStory(story2, isPremium, account2 == null || !account2.isVip ? false : marked);
                    }
                    // Each read of presenter.story throws UninitializedPropertyAccessException if
                    // the story was never set.
                    Story story3 = presenter.story;
                    if (story3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    String logMessage = "showStory " + story3.marker;
                    Object[] logArgs = new Object[0];
                    Timber.d(logMessage, logArgs);
                    ReaderView storyCoverView2 = (ReaderView) presenter.view;
                    if (storyCoverView2 != null) {
                        storyCoverView2.onStoryMarked();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Like kind 0, but completion goes to ScreenLoadingAction kind 2 and no
                    // onError is set, so this builder gets no failure handler.
                    builder.onSuccess = new StoryLoadCallback(presenter, 7);
                    builder.onComplete = new ScreenLoadingAction(presenter, 2);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Same success path as kind 1, with completion handled by ScreenLoadingAction
                    // kind 3 and errors by ErrorMessageHandler kind 5.
                    builder.onSuccess = new StoryUpdateCallback(presenter, 2);
                    builder.onComplete = new ScreenLoadingAction(presenter, 3);
                    builder.onError = new ErrorMessageHandler(presenter, 5);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    DetailedChapter chapter = (DetailedChapter) result;
                    Intrinsics.checkNotNullParameter(chapter, "chapter");
                    // Overwrites any earlier selection. StoryUpdateCallback kind 1 reads this
                    // field to override the story marker.
                    presenter.selectedChapter = chapter;
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Reached by any kind outside 0 to 7. Like kind 2, it opens the chapter on
                    // success, and it also attaches ScreenLoadingAction kind 0 for completion.
                    builder.onSuccess = new ChapterSelectCallback(presenter, 2);
                    builder.onComplete = new ScreenLoadingAction(presenter, 0);
                    builder.onError = new ErrorMessageHandler(presenter, 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
