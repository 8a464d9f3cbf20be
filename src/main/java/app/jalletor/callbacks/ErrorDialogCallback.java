/*
 * Turns a request failure, given as (code, message), into feedback on a StoryCoverPresenter's
 * view, in variants picked by the integer kind. Every kind shows the network error for codes 1 and
 * 408 and shows the message for any other code. Kind 0 and the default branch first hide the
 * loading indicator. Kind 1 calls onRequestFailed after the error is shown, and kinds 2 and 3 only
 * show the error. Each view call re-reads presenter.view and is skipped when it is null.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogCallback implements Function2 {
    /**
     * Any value other than 0 to 3, negative ones included, falls to the default branch, which
     * behaves exactly like kind 0.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public ErrorDialogCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object code, Object text) {
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    // A null code throws NullPointerException on unboxing, and a non-Integer
                    // throws ClassCastException. Both happen before the message check.
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    JalleTorView topPageView = (JalleTorView) presenter.view;
                    if (topPageView != null) {
                        // hideLoading runs first for every code, so the loading state ends before
                        // either kind of error is displayed.
                        topPageView.hideLoading();
                    }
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
            case 1:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue == 1 || intValue == 408) {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showNetworkError();
                        }
                    } else {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showMessage(message);
                        }
                    }
                    // onRequestFailed comes after the error display. By the time the view hears
                    // the request failed, it has already shown the network error or the message.
                    JalleTorView topPageView = (JalleTorView) presenter.view;
                    if (topPageView != null) {
                        topPageView.onRequestFailed();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 2 and 3 share this exact body. Changing one without the other makes them
            // diverge.
            case 2:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue == 1 || intValue == 408) {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showNetworkError();
                        }
                    } else {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showMessage(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue == 1 || intValue == 408) {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showNetworkError();
                        }
                    } else {
                        JalleTorView topPageView = (JalleTorView) presenter.view;
                        if (topPageView != null) {
                            topPageView.showMessage(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String message = (String) text;
                    Intrinsics.checkNotNullParameter(message, "message");
                    // Matches kind 0: loading is hidden first. For example, code 408 then shows
                    // the network error and code 500 shows the message.
                    JalleTorView topPageView = (JalleTorView) presenter.view;
                    if (topPageView != null) {
                        topPageView.hideLoading();
                    }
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
        }
    }
}
