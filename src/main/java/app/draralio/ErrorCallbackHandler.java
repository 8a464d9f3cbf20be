package app.draralio;

import app.mvp.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackHandler implements Function2 {
    /**
     * Selects the switch branch in invoke; any id other than 0 to 5 falls to the default branch.
     */
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The first argument must be an Integer and the second a non-null String. A
                // different type fails the cast, and a null message fails the Kotlin parameter
                // check before any view call.
                int i = ((Integer) obj).intValue();
                String strMessage = (String) obj2;
                Intrinsics.checkNotNullParameter(strMessage, "message");
                BasePresenter basePresenter = this.presenter;
                // Example: code 0 or 408 calls onNetworkFailure and then hideLoading, while code
                // 500 calls showError with the message and then hideLoading. This branch hides
                // loading in both outcomes.
                if (i == 0 || i == 1 || i == 408) {
                    BranchReadingFinishView branchReadingFinishView2 = (BranchReadingFinishView) basePresenter.view;
                    if (branchReadingFinishView2 != null) {
                        branchReadingFinishView2.onNetworkFailure();
                    }
                    // Loading is hidden after a network failure here; on the showError path
                    // of this branch it is hidden after the error is shown.
                    BranchReadingFinishView branchReadingFinishView3 = (BranchReadingFinishView) basePresenter.view;
                    if (branchReadingFinishView3 != null) {
                        branchReadingFinishView3.hideLoading();
                    }
                } else {
                    BranchReadingFinishView v = (BranchReadingFinishView) basePresenter.view;
                    if (v != null) {
                        v.showError(strMessage);
                    }
                    BranchReadingFinishView v2 = (BranchReadingFinishView) basePresenter.view;
                    if (v2 != null) {
                        v2.hideLoading();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int code1 = ((Integer) obj).intValue();
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // Unlike id 0, loading is hidden first, before the error is reported, and code 0
                // is not a network failure here, so (0, "x") shows the error "x".
                BranchReadingFinishView view = (BranchReadingFinishView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                if (code1 == 1 || code1 == 408) {
                    BranchReadingFinishView view1 = (BranchReadingFinishView) this.presenter.view;
                    if (view1 != null) {
                        view1.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view2 = (BranchReadingFinishView) this.presenter.view;
                    if (view2 != null) {
                        view2.showError(message);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Ids 2, 3 and 5 share this logic and leave the loading indicator untouched. They
                // only choose between onNetworkFailure for codes 1 and 408 and showError for any
                // other code.
                int code2 = ((Integer) obj).intValue();
                String message2 = (String) obj2;
                Intrinsics.checkNotNullParameter(message2, "message");
                if (code2 == 1 || code2 == 408) {
                    BranchReadingFinishView view3 = (BranchReadingFinishView) this.presenter.view;
                    if (view3 != null) {
                        view3.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view4 = (BranchReadingFinishView) this.presenter.view;
                    if (view4 != null) {
                        view4.showError(message2);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                int code3 = ((Integer) obj).intValue();
                String message3 = (String) obj2;
                Intrinsics.checkNotNullParameter(message3, "message");
                if (code3 == 1 || code3 == 408) {
                    BranchReadingFinishView view5 = (BranchReadingFinishView) this.presenter.view;
                    if (view5 != null) {
                        view5.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view6 = (BranchReadingFinishView) this.presenter.view;
                    if (view6 != null) {
                        view6.showError(message3);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // The code is read but not used; any value leads to dismissDialog followed by
                // showError, so the dialog is closed before the message appears.
                int httpCode = ((Integer) obj).intValue();
                String message4 = (String) obj2;
                Intrinsics.checkNotNullParameter(message4, "message");
                BranchReadingFinishView view7 = (BranchReadingFinishView) this.presenter.view;
                if (view7 != null) {
                    view7.dismissDialog();
                }
                BranchReadingFinishView view8 = (BranchReadingFinishView) this.presenter.view;
                if (view8 != null) {
                    view8.showError(message4);
                }
                return Unit.INSTANCE;
            case 5:
                int code5 = ((Integer) obj).intValue();
                String message5 = (String) obj2;
                Intrinsics.checkNotNullParameter(message5, "message");
                if (code5 == 1 || code5 == 408) {
                    BranchReadingFinishView view9 = (BranchReadingFinishView) this.presenter.view;
                    if (view9 != null) {
                        view9.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view10 = (BranchReadingFinishView) this.presenter.view;
                    if (view10 != null) {
                        view10.showError(message5);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same routing as ids 2, 3 and 5, used for every id not listed above.
                int httpCode1 = ((Integer) obj).intValue();
                String message6 = (String) obj2;
                Intrinsics.checkNotNullParameter(message6, "message");
                if (httpCode1 == 1 || httpCode1 == 408) {
                    BranchReadingFinishView view11 = (BranchReadingFinishView) this.presenter.view;
                    if (view11 != null) {
                        view11.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView view12 = (BranchReadingFinishView) this.presenter.view;
                    if (view12 != null) {
                        view12.showError(message6);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Keeps only the presenter reference; the view itself is looked up on each invoke rather than
     * captured here.
     */
    public ErrorCallbackHandler(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
