/*
 * Error callback taking a code and a message for a StoryCoverPresenter whose view is a
 * JalleTorView; kind 0 and every other kind do the same thing. Codes 1 and 408 call
 * showNetworkError and any other code calls showMessage with the message, each only if a view is
 * attached. Loading is not hidden, and the callback returns Unit.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageLogger implements Function2 {

    public final int kind;

    public final StoryCoverPresenter screen;

    /**
     * kind only selects a switch branch; because both branches match, any int gives the same
     * behaviour.
     */
    public ErrorMessageLogger(StoryCoverPresenter presenter, int kind) {

        this.kind = kind;

        this.screen = presenter;
    }


    @Override
    public final Object invoke(Object integer, Object s) {
        switch (this.kind) {
            case 0:
                StoryCoverPresenter storyCoverPresenter1 = this.screen;

                StoryCoverPresenter storyCoverPresenter2 = storyCoverPresenter1;

                // A null code fails on unboxing with NullPointerException before any view call.
                int code = (Integer) integer;
                String err = (String) s;


                // Example: code 1 shows the network error and ignores err; code 404 shows err,
                // which may be null.
                if (code == 1
                        || code == 408) {


                    JalleTorView view = (JalleTorView) storyCoverPresenter2.view;

                    if (view != null) view.showNetworkError();
                } else {
                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter2.view;
                    if (jalleTorView != null) jalleTorView.showMessage(err);
                }

                return Unit.INSTANCE;


            // Any kind other than 0 arrives here and repeats the kind 0 steps.
            default:
                StoryCoverPresenter storyCoverPresenter3 = this.screen;
                StoryCoverPresenter storyCoverPresenter4 = storyCoverPresenter3;


                int code1 = (Integer) integer;

                String err1 = (String) s;


                if (code1 == 1
                        || code1 == 408) {


                    JalleTorView view1 = (JalleTorView) storyCoverPresenter4.view;

                    if (view1 != null) view1.showNetworkError();
                } else {
                    JalleTorView view2 = (JalleTorView) storyCoverPresenter4.view;
                    if (view2 != null) view2.showMessage(err1);
                }
                return Unit.INSTANCE;

        }
    }
}
