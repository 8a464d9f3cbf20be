/*
 * Routes an error code and message to a view, but only when the flag given at construction is
 * true. When the flag is false, each call still casts and checks its arguments and returns
 * Unit.INSTANCE without touching the view. Id 0 treats the held presenter as the imported
 * StoryCoverPresenter with its StoryCoverView. Every other id uses the fully qualified
 * StoryCoverPresenter and its StoryCoverActionView.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

public final class ConditionalErrorDispatcher implements Function2 {
    public final int caseId;
    /**
     * Fixed at construction; false turns every call into a no-op, apart from the argument casts
     * and the null check.
     */
    public final boolean enabled;
    /**
     * Typed Object and cast in each branch, so a presenter of the wrong class surfaces as
     * ClassCastException only when invoke runs.
     */
    public final Object cover;

    public ConditionalErrorDispatcher(boolean z, BasePresenter basePresenter, int i) {
        this.caseId = i;
        this.enabled = z;
        this.cover = basePresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                boolean enabled = this.enabled;
                BasePresenter presenter = (StoryCoverPresenter) this.cover;
                // Cast and unboxed before the enabled check, so a null code throws even when the
                // flag is false.
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                if (enabled) {
                    // Codes 1 and 408 go to the view's own handler instead of a message.
                    if (code != 1 && code != 408) {
                        View2 messageView = (StoryCoverView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else {
                        StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                        if (storyCoverView != null) {
                            // Example: with the flag true, code 408 dismisses progress on an
                            // attached view and the message is not shown.
                            storyCoverView.dismissProgress();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = this.enabled;
                // Any other id expects a StoryCoverPresenter and works on a
                // StoryCoverActionView.
                BasePresenter presenter = (vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) this.cover;
                int code = (Integer) obj;
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                if (enabled) {
                    if (code != 1 && code != 408) {
                        View2 messageView = (StoryCoverActionView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else {
                        StoryCoverActionView storyCoverActionView = (StoryCoverActionView) presenter.view;
                        if (storyCoverActionView != null) {
                            // In this branch, codes 1 and 408 clear the action view's selection
                            // rather than dismissing progress.
                            storyCoverActionView.clearSelection();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
