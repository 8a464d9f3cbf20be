/*
 * Each instance is a one-argument callback for a StoryCoverPresenter, and its kind picks the
 * behaviour. Kind 1 handles a timer tick by disposing the presenter's timer, choosing between
 * promptUpdate and clearBadges, and refreshing the reward state. Every other kind fills in a
 * ResultBuilder whose success handler is PurchaseResultCallback kind 2.
 */
package app.jalletor.callbacks;

import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;

// Callbacks of StoryCoverPresenter, selected by kind.
public final class JalleTorPresenterSubscriber implements Function1 {
    /**
     * Only 1 has its own branch. Kind 0 and every other value take the default branch.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorPresenterSubscriber(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 1:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    Long tick = (Long) arg;
                    // Matches the tick handling in JalleTorPresenterCallbacks. A download-only
                    // user on a download-only story gets promptUpdate, otherwise badges are
                    // cleared, and both paths dispose the timer and refresh the reward state.
                    if (presenter.userManager.isDownloadOnly()) {
                        // story must be set by now, or this throws
                        // UninitializedPropertyAccessException. It is read only for download-only
                        // users.
                        Story story = presenter.story;
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        if (story.downloadOnly) {
                            Disposable disposable = presenter.timerDisposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // timerRunning is set false both before and after updateRewardState,
                            // so it stays false once the tick is handled.
                            presenter.timerRunning = false;
                            presenter.userManager.promptUpdate();
                            presenter.updateRewardState();
                            presenter.timerRunning = false;
                            return Unit.INSTANCE;
                        }
                    }
                    // Fallthrough path, for users who are not download-only or stories that are
                    // not download-only.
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
            default:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) arg;
                    // A null builder throws here. Only onSuccess is assigned, and the builder's
                    // other handlers are left as they are.
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new PurchaseResultCallback(presenter, 2);
                    return Unit.INSTANCE;
                }
        }
    }
}
