/*
 * Dispatches one of six behaviours on a StoryCoverPresenter2, chosen by the integer kind fixed at
 * construction. Kinds 0, 1, 3 and 4 receive a ResultBuilder and fill its onSuccess field with
 * another callback from this package; kinds 1 and 4 also fill onComplete and onError. Kind 2 opens
 * a DetailedChapter. Any kind outside 0 to 4 takes a ChapterFetchResult: it opens that chapter,
 * then saves the user and broadcasts the stored account. Every branch returns Unit.INSTANCE, as
 * Function1 requires.
 */
package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ChapterSelectCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 4 each have their own case, and every other value,
     * negative ones included, falls to the default ChapterFetchResult handler.
     */
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public ChapterSelectCallback(StoryCoverPresenter2 storyCoverPresenter2, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    // checkNotNullParameter throws a NullPointerException if the builder is null,
                    // before any handler is assigned.
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // On success the request's Pair goes to ChapterUpdateCallback kind 2, which
                    // stores the pair's second element as the story's cm0YenStatus and hands both
                    // elements to the view.
                    builder.onSuccess = new ChapterUpdateCallback(presenter, 2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // A returned Story goes to StoryLoadCallback kind 4, which marks the cached
                    // story as in the user's list, posts event 3 and rebinds the view.
                    builder.onSuccess = new StoryLoadCallback(presenter, 4);
                    // The add (showSearch) locks taps without a timer; its answer ends the lock (kind 3 clears isLoading).
                    builder.onComplete = new ScreenLoadingAction(presenter, 3);
                    builder.onError = new ErrorMessageHandler(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    DetailedChapter it = (DetailedChapter) result;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The 6 is a default mask whose bits 2 and 4 flag the null and false arguments
                    // as placeholders. Only the chapter is really passed, and the other two take
                    // their declared defaults.
                    StoryCoverPresenter2.openChapter$default(presenter, it, null, false, 6);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // ChapterUpdateCallback kind 4 lands in that class's default branch, which
                    // saves the returned UserProfile and posts event 0.
                    builder.onSuccess = new ChapterUpdateCallback(presenter, 4);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Success reuses kind 2 of this class, so the loaded DetailedChapter is opened
                    // as soon as it arrives.
                    builder.onSuccess = new ChapterSelectCallback(presenter, 2);
                    builder.onComplete = new ScreenLoadingAction(presenter, 1);
                    builder.onError = new ErrorMessageHandler(presenter, 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ChapterFetchResult it = (ChapterFetchResult) result;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The chapter is opened before the story check below. If the story was never
                    // set, the exception comes only after the chapter has already been opened.
                    ChapterCoverView.DefaultImpls.openChapter$default(presenter, it.chapter, null, false, 6, null);
                    AccountApi accountApi = presenter.userManager;
                    UserProfile userProfile = it.user;
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // Mask 4 flags only the second false as a default, so the profile, the first
                    // false and the story uuid are passed as given. ChapterUpdateCallback instead
                    // uses mask 14 and sends no uuid.
                    AccountApi.AccountApiDefaults.saveAccount$default(accountApi, userProfile, false, false, story.uuid, 4, null);
                    // The account is read back from userManager rather than taken from the result,
                    // so the event carries whatever saveAccount left stored. If that is null, no
                    // event is posted.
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
        }
    }
}
