/*
 * Two-argument error callback bound to a StoryCoverPresenter. Kind 0 hides loading on the view
 * before reporting the error, and every other kind reports it without touching loading. Each view
 * call reads presenter.view again and is skipped if that is null, and invoke always returns Unit.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Error callback for StoryCoverPresenter with a JalleTorView. Codes 1 and 408 show the network
 * error, and every other code shows the message.
 */
public final class ErrorMessageNotifier implements Function2 {

    public final int kind;

    public final StoryCoverPresenter presenter;

    /**
     * kind 0 selects the branch that hides loading; any other value, negative ones included,
     * selects the default.
     */
    public ErrorMessageNotifier(StoryCoverPresenter presenter, int kind) {

        this.kind = kind;

        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object integer, Object s) {
        switch (this.kind) {
            case 0: {

                StoryCoverPresenter storyCoverPresenter0 = this.presenter;

                StoryCoverPresenter storyCoverPresenter = storyCoverPresenter0;

                // A null or non-Integer code throws here, before the view is touched, so in that
                // case loading is not hidden.
                int code1 = (Integer) integer;
                String message1 = (String) s;

                View2 view1 = (JalleTorView) storyCoverPresenter.view;
                // Loading is hidden first so that it is cleared whichever of the two error paths
                // follows.
                if (view1 != null) view1.hideLoading();

                if (code1 == 1
                        || code1 == 408) {

                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter.view;
                    if (jalleTorView != null) jalleTorView.showNetworkError();

                } else {
                    View2 view = (JalleTorView) storyCoverPresenter.view;
                    if (view != null) view.showMessage(message1);
                }
                return Unit.INSTANCE;
            }


            default: {
                StoryCoverPresenter presenter = this.presenter;

                StoryCoverPresenter storyCoverPresenter = presenter;

                int code = (Integer) integer;
                String message = (String) s;


                // The default branch skips hideLoading, so loading stays as it was.
                if (code == 1
                        || code == 408) {

                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter.view;
                    if (jalleTorView != null) jalleTorView.showNetworkError();

                } else {

                    View2 view = (JalleTorView) storyCoverPresenter.view;
                    if (view != null) view.showMessage(message);
                }


                return Unit.INSTANCE;
            }


        }

    }
}
