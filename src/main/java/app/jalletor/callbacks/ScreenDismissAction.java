/*
 * Zero-argument completion callback bound to a StoryCoverPresenter; ResultSetupHandler installs
 * kind 2 of it as an onComplete handler. The kind value does not change the outcome, so callers
 * may pass any int.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind, 0 to 3 and the default, does the same thing: it hides loading on the attached
 * JalleTorView, if there is one.
 */
public final class ScreenDismissAction implements Function0 {

    public final StoryCoverPresenter screen;
    public final int kind;

    /**
     * The presenter is kept and its view is read only when invoke runs, so a view that is null at
     * that moment is skipped.
     */
    public ScreenDismissAction(StoryCoverPresenter screen, int kind) {

        this.kind = kind;

        this.screen = screen;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                StoryCoverPresenter storyCoverPresenter1 = this.screen;

                StoryCoverPresenter storyCoverPresenter = storyCoverPresenter1;

                // The cast throws ClassCastException if a view of another type is attached; null
                // passes the cast and is skipped.
                View2 view = (JalleTorView) storyCoverPresenter.view;

                if (view != null) view.hideLoading();

                return Unit.INSTANCE;


            case 1:
                StoryCoverPresenter storyCoverPresenter2 = this.screen;

                StoryCoverPresenter storyCoverPresenter21 = storyCoverPresenter2;

                View2 view1 = (JalleTorView) storyCoverPresenter21.view;

                if (view1 != null) view1.hideLoading();

                return Unit.INSTANCE;


            case 2:
                StoryCoverPresenter storyCoverPresenter3 = this.screen;

                StoryCoverPresenter storyCoverPresenter3s = storyCoverPresenter3;
                View2 view2 = (JalleTorView) storyCoverPresenter3s.view;

                if (view2 != null) view2.hideLoading();

                return Unit.INSTANCE;


            case 3: {
                StoryCoverPresenter storyCoverPresenter4 = this.screen;

                StoryCoverPresenter storyCoverPresenter4s = storyCoverPresenter4;

                View2 view3 = (JalleTorView) storyCoverPresenter4s.view;

                if (view3 != null) view3.hideLoading();

                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 3 lands here with the same effect.
            default:
                StoryCoverPresenter storyCoverPresenter5 = this.screen;

                StoryCoverPresenter storyCoverPresenter22 = storyCoverPresenter5;


                View2 view4 = (JalleTorView) storyCoverPresenter22.view;

                if (view4 != null) view4.hideLoading();
                return Unit.INSTANCE;
        }


    }
}
