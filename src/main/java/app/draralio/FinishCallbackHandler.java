/*
 * Zero-argument presenter callbacks that act on the attached BranchReadingFinishView. Case 0 shows
 * the Twitter success dialog, and cases 1 and 2 both hide loading. Any other caseIndex restarts
 * loading through retryLoading, which runs even when no view is attached.
 */
package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishCallbackHandler implements Function0 {

    public final int caseIndex;
    public final ReadingScreenPresenter presenter;

    public FinishCallbackHandler(ReadingScreenPresenter presenter, int i) {
        caseIndex = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            default:
                // Unlike the view cases, this call is not skipped when presenter.view is null.
                this.presenter.retryLoading();
                return Unit.INSTANCE;
            case 0:
                BranchReadingFinishView view = (BranchReadingFinishView) presenter.view;
                if (view != null) {
                    view.showTwitterSuccessDialog();
                }
                return Unit.INSTANCE;
            case 1:
                BranchReadingFinishView view2 = (BranchReadingFinishView) presenter.view;
                if (view2 != null) {
                    view2.hideLoading();
                }
                return Unit.INSTANCE;
            // Does the same as case 1. It is the completion hook that BannerStoryHandler case 4
            // installs.
            case 2:
                BranchReadingFinishView view3 = (BranchReadingFinishView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
