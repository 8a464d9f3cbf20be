/*
 * Error callback taking a code and a message, bound to a StoryCoverPresenter and its JalleTorView,
 * with four branches. Kinds 0 and 1 only report the error; kind 2 and the default first hide
 * loading and then report it. Reporting means showNetworkError for codes 1 and 408 and showMessage
 * with the message for any other code, each skipped when presenter.view is null. invoke returns
 * Unit in every branch.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageReporter implements Function2 {

    public final int kind;
    public final StoryCoverPresenter presenter;

    /**
     * kind selects the branch: 0 and 1 behave alike, as do 2 and any other value.
     */
    public ErrorMessageReporter(StoryCoverPresenter presenter, int kind) {

        this.kind = kind;

        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object integer, Object s) {
        switch (this.kind) {

            // These case labels have no braces, so locals in different cases share one switch
            // scope and need distinct names.
            case 0:
                StoryCoverPresenter presenter1 = this.presenter;

                StoryCoverPresenter storyCoverPresenter = presenter1;

                // Unboxing a null code throws NullPointerException before the view is read.
                int code = (Integer) integer;
                String message = (String) s;

                // Example: code 408 shows only the network error and the message is dropped; code
                // 500 shows the message.
                if (code == 1
                        || code == 408) {

                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter.view;

                    if (jalleTorView != null) jalleTorView.showNetworkError();
                } else {
                    JalleTorView view = (JalleTorView) storyCoverPresenter.view;

                    if (view != null) view.showMessage(message);
                }
                return Unit.INSTANCE;

            // Kind 1 repeats kind 0 exactly.
            case 1:
                StoryCoverPresenter storyCoverPresenter1 = this.presenter;
                StoryCoverPresenter storyCoverPresenter2 = storyCoverPresenter1;

                int code1 = (Integer) integer;
                String message1 = (String) s;


                if (code1 == 1
                        || code1 == 408) {

                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter2.view;
                    if (jalleTorView != null) jalleTorView.showNetworkError();
                } else {
                    JalleTorView view1 = (JalleTorView) storyCoverPresenter2.view;

                    if (view1 != null) view1.showMessage(message1);
                }
                return Unit.INSTANCE;

            case 2:
                StoryCoverPresenter storyCoverPresenter3 = this.presenter;

                StoryCoverPresenter storyCoverPresenter22 = storyCoverPresenter3;

                int code2 = (Integer) integer;
                String message2 = (String) s;

                JalleTorView view3 = (JalleTorView) storyCoverPresenter22.view;

                // Loading is hidden before either error path, so it is cleared whatever the code
                // is.
                if (view3 != null) view3.hideLoading();

                if (code2 == 1
                        || code2 == 408) {

                    JalleTorView view = (JalleTorView) storyCoverPresenter22.view;

                    if (view != null) view.showNetworkError();
                } else {
                    JalleTorView view1 = (JalleTorView) storyCoverPresenter22.view;

                    if (view1 != null) view1.showMessage(message2);

                }
                return Unit.INSTANCE;

            default:
                StoryCoverPresenter presenter2 = this.presenter;

                StoryCoverPresenter storyCoverPresenter5 = presenter2;


                int code4 = (Integer) integer;
                String message4 = (String) s;

                // Same steps as kind 2; the View2 type is enough here because only hideLoading is
                // called on it.
                View2 view6 = (JalleTorView) storyCoverPresenter5.view;

                if (view6 != null) view6.hideLoading();


                if (code4 == 1
                        || code4 == 408) {

                    JalleTorView view4 = (JalleTorView) storyCoverPresenter5.view;

                    if (view4 != null) view4.showNetworkError();
                } else {

                    JalleTorView view5 = (JalleTorView) storyCoverPresenter5.view;
                    if (view5 != null) view5.showMessage(message4);

                }
                return Unit.INSTANCE;


        }
    }
}
