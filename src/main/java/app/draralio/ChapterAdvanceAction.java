/*
 * A no-argument Kotlin callback bound to a ReadingScreenPresenter, whose id picks the action. Id 0
 * calls the presenter's onPopupOpened and writes a Timber debug line, while 1, 2 and any other id
 * hide the loading indicator on the presenter's view if one is set. Each path returns
 * Unit.INSTANCE, as a Kotlin Function0 expects.
 */
package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class ChapterAdvanceAction implements Function0 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke() {
        // The id is fixed at construction, so one instance runs the same branch on every call. For
        // example, new ChapterAdvanceAction(p, 2) and an id such as 7 both take the hide-loading
        // path.
        switch (this.id) {
            case 0:
                this.presenter.onPopupOpened();
                Timber.d("increaseActionDone getNextChapter", new Object[0]);
                return Unit.INSTANCE;
            case 1:
                BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) this.presenter.view;
                if (branchReadingFinishView != null) {
                    branchReadingFinishView.hideLoading();
                }
                return Unit.INSTANCE;
            case 2:
                BranchReadingFinishView branchReadingFinishView2 = (BranchReadingFinishView) this.presenter.view;
                if (branchReadingFinishView2 != null) {
                    branchReadingFinishView2.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                BranchReadingFinishView branchReadingFinishView3 = (BranchReadingFinishView) this.presenter.view;
                if (branchReadingFinishView3 != null) {
                    branchReadingFinishView3.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }

    public ChapterAdvanceAction(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
