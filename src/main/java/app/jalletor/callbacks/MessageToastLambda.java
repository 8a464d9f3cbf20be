/*
 * Shows an error callback of (code, message) on a StoryCoverPresenter2's ReaderView: codes 1 and
 * 408 bring up the connection-error view, and any other code shows the message text. Unlike
 * MessageErrorLambda, it neither hides loading nor stops refreshing. Both branches run the same
 * steps, so caseId does not change the outcome.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.mvp.BasePresenter;
import app.mvp.View2;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

public final class MessageToastLambda implements Function2 {
    public final int caseId;
    public final StoryCoverPresenter2 presenter;

    public MessageToastLambda(StoryCoverPresenter2 storyCoverPresenter2, int caseId) {
        this.caseId = caseId;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0:
                {
                    BasePresenter presenter = this.presenter;
                    // The code must be a non-null Integer, or unboxing throws
                    // NullPointerException.
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // Example: code 404 shows its message, while code 1 shows the connection error
                    // and drops the message. Nothing is shown when the presenter's view is null.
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
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter presenter = this.presenter;
                    int code = (Integer) obj;
                    String message = (String) obj2;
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
                    return Unit.INSTANCE;
                }
        }
    }
}
