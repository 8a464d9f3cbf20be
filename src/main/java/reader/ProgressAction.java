/*
 * Holds two callbacks for the reading presenter, and the constructor's argument order fixes which
 * one runs. Branch 0 (presenter first) hides the view's loading indicator and then, by flag, goes
 * to the next chapter or tracks recommendations. Branch 1 (flag first) resets the popup state when
 * flag is true.
 */
package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAction implements Function1 {
    public final int branch;
    public final boolean flag;
    public final ReadingPresenter presenter;

    /**
     * The branch is set only here and in the other constructor, and never from outside.
     */
    public ProgressAction(ReadingPresenter readingPresenter, boolean flag) {
        this.branch = 0;
        this.presenter = readingPresenter;
        this.flag = flag;
    }

    public ProgressAction(boolean flag, ReadingPresenter readingPresenter) {
        this.branch = 1;
        this.flag = flag;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        if (branch != 0) {
            boolean flag = this.flag;
            ReadingPresenter readingPresenter = this.presenter;
            // This is only a null check, so any non-null value is accepted.
            Intrinsics.checkNotNullParameter(object, "it");
            if (flag) {
                readingPresenter.resetPopupState();
            }
        } else {
            ((Integer) object).intValue();
            ReaderView readerView = (ReaderView) this.presenter.view;
            if (readerView != null) {
                // Loading is hidden first, whichever follow-up flag then selects.
                readerView.hideLoading();
            }
            if (this.flag) {
                this.presenter.goToNextChapter();
            } else {
                this.presenter.trackRecommendations(false);
            }
        }
        return Unit.INSTANCE;
    }
}
