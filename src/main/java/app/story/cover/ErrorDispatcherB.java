/*
 * Two-argument callback that maps an error code and message to a reaction on one presenter's
 * StoryCoverView. Id 0 hides the loading indicator first, while ids 1, 2, 3 and every higher id
 * skip that step and only route. Routing sends code 1 or 408 to dismissProgress and every other
 * code to showMessage. ResultBinder registers ids 1 and 2 as error handlers, alongside
 * CoverFlagCallback completion handlers that clear the busy flag.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class ErrorDispatcherB implements Function2 {
    public final int caseId;
    /**
     * Presenter whose view may be null; each view access is null-checked on its own.
     */
    public final StoryCoverPresenter cover;

    public ErrorDispatcherB(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                BasePresenter presenter = this.cover;
                // Unboxing a null code throws NullPointerException, and a non-Integer first
                // argument throws ClassCastException.
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                View2 loadingView = (StoryCoverView) presenter.view;
                if (loadingView != null) {
                    // Only id 0 hides loading, and it does so for every code before routing.
                    loadingView.hideLoading();
                }
                // Codes 1 and 408 go to the view's own handler instead of a message.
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
            case 1: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // From here on, every id routes without touching the loading indicator. Example:
                // code 1 calls dismissProgress; code 404 shows the message text.
                if (code != 1 && code != 408) {
                    View2 messageView = (StoryCoverView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                } else {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        // The message was checked for null above but is not shown on this path.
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
            case 3: {
                BasePresenter presenter = this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // Same routing as ids 1 and 2; the default branch repeats it for every id above 3.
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
