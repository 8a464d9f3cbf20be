package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCallbackHandler implements Function2 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // A null message fails the Kotlin parameter check and throws before the view is
                // reached.
                int result = ((Integer) obj).intValue();
                String message = (String) obj2;
                Intrinsics.checkNotNullParameter(message, "message");
                // Example: (408, "timeout") calls onNetworkFailure and drops the message, while
                // (500, "server") calls showError("server"). Code 0 is not treated as a network
                // failure here.
                if (result == 1 || result == 408) {
                    BranchReadingFinishView v = (BranchReadingFinishView) this.presenter.view;
                    if (v != null) {
                        v.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView v2 = (BranchReadingFinishView) this.presenter.view;
                    if (v2 != null) {
                        v2.showError(message);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int result2 = ((Integer) obj).intValue();
                String message2 = (String) obj2;
                Intrinsics.checkNotNullParameter(message2, "message");
                // Hiding loading before the branch means the indicator is gone whichever of the
                // two outcomes follows.
                BranchReadingFinishView v3 = (BranchReadingFinishView) this.presenter.view;
                if (v3 != null) {
                    v3.hideLoading();
                }
                if (result2 == 1 || result2 == 408) {
                    BranchReadingFinishView v4 = (BranchReadingFinishView) this.presenter.view;
                    if (v4 != null) {
                        v4.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView v5 = (BranchReadingFinishView) this.presenter.view;
                    if (v5 != null) {
                        v5.showError(message2);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same steps as id 1; reached by any id other than 0 and 1.
                int result3 = ((Integer) obj).intValue();
                String message3 = (String) obj2;
                Intrinsics.checkNotNullParameter(message3, "message");
                BranchReadingFinishView v6 = (BranchReadingFinishView) this.presenter.view;
                if (v6 != null) {
                    v6.hideLoading();
                }
                if (result3 == 1 || result3 == 408) {
                    BranchReadingFinishView v7 = (BranchReadingFinishView) this.presenter.view;
                    if (v7 != null) {
                        v7.onNetworkFailure();
                    }
                } else {
                    BranchReadingFinishView v8 = (BranchReadingFinishView) this.presenter.view;
                    if (v8 != null) {
                        v8.showError(message3);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public NetworkCallbackHandler(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
