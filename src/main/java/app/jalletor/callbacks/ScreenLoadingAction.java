/*
 * Zero-argument callback for a StoryCoverPresenter2. Kinds 0 and 1 hide loading on the ReaderView,
 * kind 2 calls showContent on it, and any other kind clears the presenter's isLoading flag without
 * touching the view. StoryResultHandler installs kind 2 as an onComplete handler.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenLoadingAction implements Function0 {


    public final StoryCoverPresenter2 screen;

    public final int kind;

    public ScreenLoadingAction(StoryCoverPresenter2 screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoryCoverPresenter2 storyCoverPresenter2 = this.screen;
                StoryCoverPresenter2 presenter = storyCoverPresenter2;

                View2 view = (ReaderView) presenter.view;
                if (view != null) {
                    view.hideLoading();
                }

                return Unit.INSTANCE;


            case 1:
                StoryCoverPresenter2 sc2 = this.screen;
                StoryCoverPresenter2 storyCoverPresenter22 = sc2;

                ReaderView readerView = (ReaderView) storyCoverPresenter22.view;
                if (readerView != null) {
                    readerView.hideLoading();
                }
                return Unit.INSTANCE;


            case 2:
                StoryCoverPresenter2 sc = this.screen;

                StoryCoverPresenter2 storyCoverPresenter23 = sc;


                ReaderView view2 = (ReaderView) storyCoverPresenter23.view;

                // Kind 2 calls showContent without first calling hideLoading.
                if (view2 != null) view2.showContent();


                return Unit.INSTANCE;


            default:
                StoryCoverPresenter2 screen = this.screen;
                // This kind writes presenter state instead of calling the view, so it runs even
                // when no view is attached; a null screen would throw NullPointerException here.
                screen.isLoading = false;
                return Unit.INSTANCE;
        }

    }
}
