/*
 * Turns clicks on the reading-finish screen into presenter calls. The id fixed at construction
 * selects close (0), read again (1) or next (any other id), and the clicked view passed to invoke
 * is not used. The presenter is read from the activity on each click and cast to
 * ReadingFinishPresenter.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishActivityClickListener implements Function1 {
    public final int id;
    public final BranchNovelReadingFinishActivity activity;

    public FinishActivityClickListener(BranchNovelReadingFinishActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.id) {
            case 0:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onClose();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onReadAgainClick();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every id other than 0 and 1.
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onNextClick();
                    return Unit.INSTANCE;
                }
        }
    }
}
