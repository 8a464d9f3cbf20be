/*
 * Two-argument callback that turns an error code and message into a reaction on one
 * StoryCoverPresenter's view. Code 1 or 408 dismisses progress, and any other code shows the
 * message. Id 0 does only this routing. Ids 1 and 2, and every higher id, first hide the loading
 * indicator, so it is gone before the message or dismissal appears. The view is read again for
 * each step, and each view call is skipped when the view is null.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class ErrorDispatcherA implements Function2 {
    public final int caseId;
    /**
     * Presenter whose view field each branch reads at call time; that view may be null.
     */
    public final StoryCoverPresenter cover;

    public ErrorDispatcherA(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit.INSTANCE. A null code throws when it is unboxed, and a first argument
        // that is not an Integer throws ClassCastException.
        switch (this.caseId) {
            case 0: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                // A null message throws here even when the code means the message would not be
                // shown.
                Intrinsics.checkNotNullParameter(message, "message");
                // Codes 1 and 408 go to the view's own handler instead of a message.
                if (code != 1 && code != 408) {
                    View2 messageView = (StoryCoverView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                } else {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        // Example: code 408 calls dismissProgress and drops the message; code 500
                        // calls showMessage(message).
                        storyCoverView.dismissProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                View2 loadingView = (StoryCoverView) presenter.view;
                if (loadingView != null) {
                    // Runs before the code is examined, so loading is hidden for every code,
                    // including 1 and 408.
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 messageView = (StoryCoverView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                } else {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.dismissProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // Ids 1 and 2 and the default branch behave identically.
                View2 loadingView = (StoryCoverView) presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 messageView = (StoryCoverView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                } else {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.dismissProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                View2 loadingView = (StoryCoverView) presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 messageView = (StoryCoverView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                } else {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.dismissProgress();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
