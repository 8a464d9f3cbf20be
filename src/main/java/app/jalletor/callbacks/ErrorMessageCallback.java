/*
 * Maps a (code, message) failure to feedback on a StoryCoverPresenter's view, in two variants
 * picked by the integer kind. Kind 0 hides the loading indicator, then shows either the network
 * error for codes 1 and 408 or the message. Every other kind skips hideLoading and drops code 204
 * without any feedback.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageCallback implements Function2 {
    public final int kind;
    public final StoryCoverPresenter presenter;

    public ErrorMessageCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object code, Object text) {
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    // Casting and unboxing the code fail for a null or non-Integer argument,
                    // before the message is checked.
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    JalleTorView topPageView = (JalleTorView) presenter.view;
                    if (topPageView != null) {
                        topPageView.hideLoading();
                    }
                    // codes 1 and 408 go to the network error view instead of a message
                    if (intValue == 1 || intValue == 408) {
                        JalleTorView topPageView2 = (JalleTorView) presenter.view;
                        if (topPageView2 != null) {
                            topPageView2.showNetworkError();
                        }
                    } else {
                        JalleTorView topPageView3 = (JalleTorView) presenter.view;
                        if (topPageView3 != null) {
                            topPageView3.showMessage(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // This branch never calls hideLoading, so the loading state on the view is left as it
            // was.
            default:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    // Example: code 408 shows the network error, code 204 shows nothing, and code
                    // 500 shows the message.
                    if (intValue != 1 && intValue != 408) {
                        // 204 is silently ignored
                        if (intValue != 204) {
                            JalleTorView topPageView = (JalleTorView) presenter.view;
                            if (topPageView != null) {
                                topPageView.showMessage(message);
                            }
                        }
                    } else {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
