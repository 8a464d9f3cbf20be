/*
 * Turns an error callback of (code, message) into view updates on a StoryCoverPresenter2's
 * ReaderView. Codes 1 and 408 show the connection-error view, and any other code shows the message
 * text. Case 0 then stops the refresh indicator, while case 1 and the default branch first hide
 * the loading indicator. Every view call is skipped when the presenter has no view attached.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.mvp.BasePresenter;
import app.mvp.View2;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

public final class MessageErrorLambda implements Function2 {
    public final int caseId;
    public final StoryCoverPresenter2 presenter;

    public MessageErrorLambda(StoryCoverPresenter2 storyCoverPresenter2, int caseId) {
        this.caseId = caseId;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0:
                {
                    BasePresenter presenter = this.presenter;
                    // obj must be a non-null Integer; a null code fails on unboxing with
                    // NullPointerException.
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // Example: code 500 with message "Server busy" goes to showMessage, while code
                    // 408 goes to showConnectionError and the message is not shown.
                    if (code != 1 && code != 408) {
                        View2 view = (ReaderView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        ReaderView readerView = (ReaderView) presenter.view;
                        if (readerView != null) {
                            readerView.showConnectionError();
                        }
                    }
                    // Runs after either branch, so the refresh indicator stops for every error
                    // code.
                    ReaderView readerView = (ReaderView) presenter.view;
                    if (readerView != null) {
                        readerView.stopRefreshing();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasePresenter presenter = this.presenter;
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    View2 view = (ReaderView) presenter.view;
                    if (view != null) {
                        // Loading is hidden before the error is shown, here and in the default
                        // branch alike.
                        view.hideLoading();
                    }
                    if (code != 1 && code != 408) {
                        View2 view2 = (ReaderView) presenter.view;
                        if (view2 != null) {
                            view2.showMessage(message);
                        }
                    } else {
                        ReaderView readerView = (ReaderView) presenter.view;
                        if (readerView != null) {
                            readerView.showConnectionError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter presenter = this.presenter;
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    View2 view = (ReaderView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (code != 1 && code != 408) {
                        View2 view2 = (ReaderView) presenter.view;
                        if (view2 != null) {
                            view2.showMessage(message);
                        }
                    } else {
                        ReaderView readerView = (ReaderView) presenter.view;
                        if (readerView != null) {
                            readerView.showConnectionError();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
