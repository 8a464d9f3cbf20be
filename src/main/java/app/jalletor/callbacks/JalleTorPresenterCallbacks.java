/*
 * Each instance is a one-argument callback for a StoryCoverPresenter2, and its kind picks the
 * behaviour. Kind 0 fills in a ResultBuilder: success goes to StoryUpdateCallback and error codes
 * go to JalleTorPresenterActions kind 2. Kind 1 handles a timer tick: it disposes the presenter's
 * timer, prompts an update or clears badges, and refreshes the reward state. Kind 2 ends the
 * presenter's waiting state. Kind 3 and the default open a fetched chapter, store the fetched user
 * with the story's genre, and broadcast the account on the shared EventBusHolder.
 */
package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import app.event.EventMessage;
import app.event.EventBusHolder;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;

// Callbacks of StoryCoverPresenter2, selected by kind.
public final class JalleTorPresenterCallbacks implements Function1 {
    /**
     * Kinds 0 to 3 have their own branches. Any other value runs the default branch, which repeats
     * kind 3 step for step.
     */
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public JalleTorPresenterCallbacks(StoryCoverPresenter2 presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new StoryUpdateCallback(presenter, 1);
                    // Error codes reach JalleTorPresenterActions kind 2, which refreshes the start
                    // button and the chapter list.
                    builder.onErrorCode = new JalleTorPresenterActions(presenter, 2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Long tick = (Long) arg;
                    // Only a download-only user on a download-only story takes the prompt path. If
                    // either check fails, control falls through to the badge-clearing path.
                    // presenter.story is read only when the user check passes, so an unset story
                    // throws only for download-only users.
                    if (presenter.userManager.isDownloadOnly()) {
                        Story story = presenter.story;
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        if (story.downloadOnly) {
                            // Disposing stops the subscription that delivers these ticks. A null
                            // disposable skips this step.
                            Disposable disposable = presenter.timerDisposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // timerRunning is cleared both before and after updateRewardState. It
                            // is therefore false while the state is refreshed and again once this
                            // branch returns.
                            presenter.timerRunning = false;
                            presenter.userManager.promptUpdate();
                            presenter.updateRewardState();
                            presenter.timerRunning = false;
                            // The early return keeps this path from also clearing badges.
                            return Unit.INSTANCE;
                        }
                    }
                    // The same disposal and reset as above, with clearBadges in place of
                    // promptUpdate.
                    Disposable disposable = presenter.timerDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    presenter.timerRunning = false;
                    presenter.userManager.clearBadges();
                    presenter.updateRewardState();
                    presenter.timerRunning = false;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Long tick = (Long) arg;
                    // Each tick clears isWaiting, whatever its value.
                    presenter.isWaiting = false;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ChapterFetchResult result = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // The chapter opens before story is read. If story is unset, the chapter is
                    // already open when the exception is thrown, and the profile update and the
                    // event are skipped.
                    ChapterCoverView.DefaultImpls.openChapter$default(presenter, result.chapter, null, false, 6, null);
                    AccountApi userManager = presenter.userManager;
                    UserProfile fetchedAccount = result.user;
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // The story name goes in with the fetched account. Kind 1 of
                    // JalleTorPresenterActions passes null instead.
                    AccountApi.DefaultImpls.updateProfile$default(userManager, fetchedAccount, false, false, story.genre, 4, null);
                    // The account is read back after the update. An event is posted only if the
                    // account is non-null.
                    UserProfile account = presenter.userManager.getAccount();
                    if (account != null) {
                        Boolean flag = Boolean.TRUE;
                        // Uses the static EventBusHolder, creating it on first use.
                        EventBusHolder bus = EventBusHolder.instance;
                        if (bus == null) {
                            bus = new EventBusHolder();
                            EventBusHolder.instance = bus;
                        }
                        // Event code 0 with the list [account, true], the same payload
                        // JalleTorPresenterActions kind 1 sends.
                        EventMessage event = new EventMessage(0, CollectionsKt.listOf(account, flag));
                        bus.bus.post(event);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ChapterFetchResult result = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // Same steps and order as kind 3: open the chapter, update the profile with
                    // story.genre, then post event 0.
                    ChapterCoverView.DefaultImpls.openChapter$default(presenter, result.chapter, null, false, 6, null);
                    AccountApi userManager = presenter.userManager;
                    UserProfile fetchedAccount = result.user;
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    AccountApi.DefaultImpls.updateProfile$default(userManager, fetchedAccount, false, false, story.genre, 4, null);
                    UserProfile account = presenter.userManager.getAccount();
                    if (account != null) {
                        Boolean flag = Boolean.TRUE;
                        EventBusHolder bus = EventBusHolder.instance;
                        if (bus == null) {
                            bus = new EventBusHolder();
                            EventBusHolder.instance = bus;
                        }
                        EventMessage event = new EventMessage(0, CollectionsKt.listOf(account, flag));
                        bus.bus.post(event);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
