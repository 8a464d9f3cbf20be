/*
 * Error callback taking a code and a message for a StoryCoverPresenter and its JalleTorView. Kinds
 * 0 and 1 only report the error, calling showNetworkError for codes 1 and 408 and showMessage
 * otherwise. The default kind reports it the same way and then calls onComplete on the view. No
 * branch hides loading; ResultSetupHandler installs kind 1 as an onError handler.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageRetrier implements Function2 {

    public final int kind;

    public final StoryCoverPresenter storyCoverPresenter;

    /**
     * kind chooses the branch; any value other than 0 or 1 also calls onComplete.
     */
    public ErrorMessageRetrier(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.storyCoverPresenter = presenter;
    }


    @Override
    public final Object invoke(Object integer, Object s) {

        switch (this.kind) {

            case 0:
                StoryCoverPresenter presenter1 = this.storyCoverPresenter;

                StoryCoverPresenter storyCoverPresenter = presenter1;

                // A null code throws NullPointerException on unboxing before any view call.
                int code = (Integer) integer;
                String message = (String) s;

                // Example: code 1 shows the network error; code 2 shows the message instead.
                if (code == 1
                        || code == 408) {


                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter.view;

                    if (jalleTorView != null) jalleTorView.showNetworkError();
                } else {
                    JalleTorView view = (JalleTorView) storyCoverPresenter.view;

                    if (view != null) view.showMessage(message);
                }


                return Unit.INSTANCE;


            case 1:
                StoryCoverPresenter storyCoverPresenter1 = this.storyCoverPresenter;

                StoryCoverPresenter storyCoverPresenter2 = storyCoverPresenter1;

                int code1 = (Integer) integer;
                String message1 = (String) s;

                if (code1 == 1
                        || code1 == 408) {

                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter2.view;

                    if (jalleTorView != null) jalleTorView.showNetworkError();
                } else {
                    JalleTorView view = (JalleTorView) storyCoverPresenter2.view;

                    if (view != null) view.showMessage(message1);
                }
                return Unit.INSTANCE;


            default:

                StoryCoverPresenter $this$retryError = this.storyCoverPresenter;

                int errCed = (Integer) integer;
                String errMsg = (String) s;


                if (errCed == 1
                        || errCed == 408) {
                    JalleTorView jalleTorView = (JalleTorView) $this$retryError.view;

                    if (jalleTorView != null) jalleTorView.showNetworkError();
                } else {
                    JalleTorView view = (JalleTorView) $this$retryError.view;

                    if (view != null) view.showMessage(errMsg);
                }

                // onComplete runs after both error paths, so the view gets it whatever the code
                // was.
                JalleTorView view = (JalleTorView) $this$retryError.view;

                if (view != null) view.onComplete();

                return Unit.INSTANCE;


        }
    }
}
