package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingDismissAction implements Function0 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) this.presenter.view;
                if (branchReadingFinishView != null) {
                    branchReadingFinishView.hideLoading();
                }
                return Unit.INSTANCE;
            case 1:
                // Clears the flag only; the view is not touched, so a loading indicator stays
                // visible on this path.
                this.presenter.busy = false;
                return Unit.INSTANCE;
            case 2:
                BranchReadingFinishView branchReadingFinishView2 = (BranchReadingFinishView) this.presenter.view;
                if (branchReadingFinishView2 != null) {
                    branchReadingFinishView2.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                this.presenter.busy = false;
                return Unit.INSTANCE;
        }
    }

    public LoadingDismissAction(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
