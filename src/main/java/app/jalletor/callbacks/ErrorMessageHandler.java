/*
 * Error callbacks taking a code and a message for a StoryCoverPresenter2 whose view is a
 * ReaderView. Every kind treats codes 1 and 408 as network errors and calls showNetworkError, and
 * passes the message of any other code to showMessage. Kinds differ only in extra steps: kinds 0
 * and 1 hide loading first, kind 4 calls onComplete afterwards, and kinds 2, 3, 5 and the default
 * do nothing more. The view is read from the presenter again before each call, and each call is
 * skipped when it is null; every kind returns Unit.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageHandler implements Function2 {

    public final int kind;

    public final StoryCoverPresenter2 screen;

    /**
     * kind picks the branch in invoke; any value outside 0 to 5 falls to the default.
     */
    public ErrorMessageHandler(StoryCoverPresenter2 storyCoverPresenter2, int kind) {
        this.kind = kind;
        this.screen = storyCoverPresenter2;
    }


    @Override
    public final Object invoke(Object integer, Object s) {
        switch (this.kind) {

            case 0: {
                StoryCoverPresenter2 storyCoverPresenter2 = this.screen;

                // Unboxing throws NullPointerException if the code is null, before any view call;
                // the message is passed on as it is, null included.
                int code = (Integer) integer;
                String message = (String) s;

                StoryCoverPresenter2 presenter = storyCoverPresenter2;
                // A null view passes the cast, and every call below is guarded against it.
                View2 view = (ReaderView) presenter.view;

                if (view != null) {
                    // Loading is hidden before either error path, so it is cleared whatever the
                    // code is.
                    view.hideLoading();
                }

                // Example: code 408 shows the network error and drops the message; code 500 shows
                // the message instead.
                if (code == 1
                        || code == 408) {


                    ReaderView readerView = (ReaderView) presenter.view;

                    if (readerView != null) {
                        readerView.showNetworkError();
                    }

                } else {
                    // The view is read again from the presenter rather than reused from above.
                    view = (ReaderView) presenter.view;

                    if (view != null) {
                        view.showMessage(message);
                    }


                }
                return Unit.INSTANCE;

            }


            case 1: {

                StoryCoverPresenter2 sc2 = this.screen;

                int errorCode = (Integer) integer;
                String errorMessage = (String) s;

                StoryCoverPresenter2 $this$error = sc2;


                // Same as kind 0, except the network branch returns early; the result is the same
                // Unit.
                ReaderView view = (ReaderView) $this$error.view;
                if (view != null) view.hideLoading();

                if ((errorCode == 1
                        || errorCode == 408)) {

                    view = (ReaderView) $this$error.view;

                    if (view != null) view.showNetworkError();

                    return Unit.INSTANCE;
                } else {
                    View2 view2 = (ReaderView) $this$error.view;
                    if (view2 != null) view2.showMessage(errorMessage);
                }


                return Unit.INSTANCE;
            }


            case 2: {

                StoryCoverPresenter2 sc4 = this.screen;

                StoryCoverPresenter2 $this$error = sc4;

                int error = (Integer) integer;

                String msg = (String) s;

                // No hideLoading here, unlike kinds 0 and 1, so loading stays as it was.
                if ((error == 1
                        || error == 408)) {
                    ReaderView view2 = (ReaderView) $this$error.view;

                    if (view2 != null) view2.showNetworkError();
                } else {
                    View2 view = (ReaderView) $this$error.view;

                    if (view != null) view.showMessage(msg);
                }


                return Unit.INSTANCE;
            }


            case 3: {

                StoryCoverPresenter2 presenter2 = this.screen;

                StoryCoverPresenter2 storyCoverPresenter = presenter2;

                int code2 = (Integer) integer;
                String message = (String) s;

                // Kind 3 matches kind 2 step for step.
                if ((code2 == 1
                        || code2 == 408)) {

                    ReaderView view2 = (ReaderView) storyCoverPresenter.view;

                    if (view2 != null) view2.showNetworkError();
                } else {

                    View2 view = (ReaderView) storyCoverPresenter.view;
                    if (view != null) view.showMessage(message);

                }

                return Unit.INSTANCE;
            }


            case 4: {
                StoryCoverPresenter2 storyCoverPresenter2 = this.screen;

                StoryCoverPresenter2 presenter3 = storyCoverPresenter2;

                int errCode = (Integer) integer;
                String errMsg = (String) s;

                // The error is reported first and onComplete follows on either path, including
                // codes 1 and 408.
                if ((errCode == 1
                        || errCode == 408)) {

                    ReaderView view2 = (ReaderView) presenter3.view;

                    if (view2 != null) view2.showNetworkError();
                } else {
                    View2 view = (ReaderView) presenter3.view;
                    if (view != null) view.showMessage(errMsg);
                }

                ReaderView view = (ReaderView) presenter3.view;

                // onComplete has its own null check, so with no view attached neither call
                // happens.
                if (view != null) view.onComplete();

                return Unit.INSTANCE;
            }


            case 5: {
                StoryCoverPresenter2 storyCoverPresenter3 = this.screen;

                int code3 = (Integer) integer;
                String message2 = (String) s;

                StoryCoverPresenter2 storyCoverPresenter23 = storyCoverPresenter3;

                // Kind 5 and the default behave the same as kinds 2 and 3.
                if ((code3 == 1
                        || code3 == 408)) {
                    ReaderView view2 = (ReaderView) storyCoverPresenter23.view;

                    if (view2 != null) view2.showNetworkError();
                } else {
                    View2 view = (ReaderView) storyCoverPresenter23.view;

                    if (view != null) view.showMessage(message2);
                }

                return Unit.INSTANCE;
            }

            default: {

                StoryCoverPresenter2 screen = this.screen;

                int code = (Integer) integer;
                String message = (String) s;


                if (code == 1
                        || code == 408) {

                    ReaderView view = (ReaderView) screen.view;
                    if (view != null) view.showNetworkError();
                } else {
                    View2 view2 = (ReaderView) screen.view;

                    if (view2 != null) view2.showMessage(message);
                }


                return Unit.INSTANCE;
            }


        }


    }
}
