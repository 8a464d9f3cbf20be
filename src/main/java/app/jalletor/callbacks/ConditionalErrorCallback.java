/*
 * Reports a failed request on the StoryCoverPresenter's view, but only when the boolean given at
 * construction is true. Codes 1 and 408 show the network error; any other code shows the message.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ConditionalErrorCallback implements Function2 {
    /**
     * When false, invoke does nothing beyond the argument casts and the null check.
     */
    public final boolean kind;
    public final StoryCoverPresenter presenter;

    @Override
    public final Object invoke(Object code, Object text) {
        boolean showError = this.kind;
        StoryCoverPresenter presenter = this.presenter;
        int intValue = (Integer) code;
        String message = (String) text;
        // The message is null-checked even when the flag is false, so a null message throws
        // regardless of the flag.
        Intrinsics.checkNotNullParameter(message, "message");
        if (showError) {
            if (intValue == 1 || intValue == 408) {
                JalleTorView topPageView = (JalleTorView) presenter.view;
                if (topPageView != null) {
                    topPageView.showNetworkError();
                }
            } else {
                JalleTorView topPageView2 = (JalleTorView) presenter.view;
                if (topPageView2 != null) {
                    topPageView2.showMessage(message);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ConditionalErrorCallback(boolean kind, StoryCoverPresenter storyCoverPresenter) {
        this.kind = kind;
        this.presenter = storyCoverPresenter;
    }
}
