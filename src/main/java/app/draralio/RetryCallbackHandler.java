package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryCallbackHandler implements Function2 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only id 0 is listed; every other id takes the default branch, which repeats the same
        // steps.
        switch (this.id) {
            case 0:
                int result = ((Integer) obj).intValue();
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // Loading is hidden first, so it is dismissed even when the view then shows an
                // error.
                BranchReadingFinishView view = (BranchReadingFinishView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                // Example: (1, "offline") calls onNetworkFailure and leaves the message unused,
                // while (404, "missing") calls showError("missing").
                if (result == 1 || result == 408) {
                    BranchReadingFinishView view2 = (BranchReadingFinishView) this.presenter.view;
                    if (view2 != null) {
                        view2.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view3 = (BranchReadingFinishView) this.presenter.view;
                    if (view3 != null) {
                        view3.showError(message);
                    }
                }
                return Unit.INSTANCE;
            default:
                int result2 = ((Integer) obj).intValue();
                String message2 = (String) obj2;
                Intrinsics.checkNotNullParameter(message2, "message");
                BranchReadingFinishView view4 = (BranchReadingFinishView) this.presenter.view;
                if (view4 != null) {
                    view4.hideLoading();
                }
                if (result2 == 1 || result2 == 408) {
                    BranchReadingFinishView view5 = (BranchReadingFinishView) this.presenter.view;
                    if (view5 != null) {
                        view5.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view6 = (BranchReadingFinishView) this.presenter.view;
                    if (view6 != null) {
                        view6.showError(message2);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The presenter's view is read on each invoke, so a view set or cleared after construction is
     * picked up.
     */
    public RetryCallbackHandler(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
