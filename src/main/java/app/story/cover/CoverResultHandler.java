/*
 * Callbacks for a story-cover presenter, chosen by kind. Kinds 0 and 1 receive a ResultBuilder and
 * wire its success and error slots to further handlers, which is how a request's outcome is routed
 * back into the presenter. Kind 2 reacts to a timer tick. Kind 3 stores a fetched user profile and
 * broadcasts the saved account on the shared event bus. The remaining kind passes a Story to the
 * screen view. Each branch returns Unit so the object can stand in for a Kotlin lambda.
 */
package app.story.cover;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.result.ResultBuilder;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import io.reactivex.disposables.Disposable;

public final class CoverResultHandler implements Function1 {
    /**
     * Branch selector for invoke. The argument's expected type differs per kind (ResultBuilder for
     * 0 and 1, ignored for 2, UserProfile for 3, Story otherwise), so a handler must be built with
     * the kind that matches what its caller passes.
     */
    public final int kind;
    public final StoryCoverPresenter target;

    public CoverResultHandler(StoryCoverPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                // Fails at once on a null builder, before any slot is assigned.
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Only the success slot is set in this branch; no error or completion handler is
                // assigned. CoverStatusHandler kind 1 then receives the Pair result.
                builder.onSuccess = new CoverStatusHandler(presenter, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Both handlers hold the same presenter, so success through ChapterLoadHandler
                // kind 3 and failure through ErrorDispatcherC kind 0 both act on its shared state.
                builder.onSuccess = new ChapterLoadHandler(presenter, 3);
                builder.onError = new ErrorDispatcherC(presenter, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // Timer tick: stop the timer and refresh the buttons
                StoryCoverPresenter presenter = target;
                // The prompt path is taken only in download-only mode with a story whose
                // hasTicket() is true. In every other case control falls through to the
                // badge-clearing path. Both paths dispose the timer subscription first, so the
                // RxJava timer stops emitting further ticks.
                if (presenter.prefs.isDownloadOnly()) {
                    Story story = presenter.story;
                    // A null story means the presenter's late-initialized property was never set,
                    // so Kotlin's uninitialized-property exception is thrown; the throw null after
                    // it is never reached.
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    if (story.hasTicket()) {
                        Disposable timerSubscription = presenter.timerSubscription;
                        if (timerSubscription != null) {
                            timerSubscription.dispose();
                        }
                        presenter.timerStarted = false;
                        presenter.prefs.promptUpdate();
                        presenter.refreshButtons();
                        presenter.timerStarted = false;
                        return Unit.INSTANCE;
                    }
                }
                // Reached when not in download-only mode or when hasTicket() is false. The same
                // dispose-and-reset steps run, but badges are cleared instead of prompting.
                Disposable timerSubscription = presenter.timerSubscription;
                if (timerSubscription != null) {
                    timerSubscription.dispose();
                }
                presenter.timerStarted = false;
                presenter.prefs.clearBadges();
                presenter.refreshButtons();
                presenter.timerStarted = false;
                return Unit.INSTANCE;
            }
            case 3: {
                StoryCoverPresenter presenter = target;
                UserProfile user = (UserProfile) it;
                Intrinsics.checkNotNullParameter(user, "user");
                // Persists the user through AccountApi's default-argument helper. The int before
                // the final null is Kotlin's default-argument mask, marking which parameters take
                // their declared defaults.
                AccountApi.AccountApiDefaults.saveAccount$default(presenter.prefs, user, false, false, null, 14, null);
                // The account is re-read after saving. An event is posted only when one is stored,
                // and it carries that stored account paired with TRUE under event code 0.
                UserProfile account = presenter.prefs.getAccount();
                if (account != null) {
                    Boolean value = Boolean.TRUE;
                    // Lazily created shared event bus
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    EventMessage message = new EventMessage(0, TuplesKt.to(account, value));
                    eventBus.bus.post(message);
                }
                return Unit.INSTANCE;
            }
            default: {
                BasePresenter presenter = target;
                Story story = (Story) it;
                Intrinsics.checkNotNullParameter(story, "it");
                // When no view is attached, the story is dropped without error.
                CoverScreenView view = (CoverScreenView) presenter.view;
                if (view != null) {
                    view.showStoryDetail(story);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
