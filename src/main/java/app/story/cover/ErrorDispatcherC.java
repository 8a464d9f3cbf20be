/*
 * Two-argument error callback for one StoryCoverPresenter: code 1 or 408 dismisses the view's
 * progress, and any other code shows the message. Id 0 hides the loading indicator before routing,
 * and every other id routes without hiding it.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class ErrorDispatcherC implements Function2 {
    public final int caseId;
    public final StoryCoverPresenter cover;

    public ErrorDispatcherC(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                BasePresenter presenter = this.cover;
                // A null or non-Integer code throws before the message is checked.
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                View2 loadingView = (StoryCoverView) presenter.view;
                if (loadingView != null) {
                    // Runs for every code, so after a 408 loading is hidden and progress is also
                    // dismissed.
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
            default: {
                // Every id other than 0 lands here, so id 1 and id 7 behave the same.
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
