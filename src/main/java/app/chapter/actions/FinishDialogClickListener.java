/*
 * Maps a click on the reading-finish screen to one of two presenter calls by the id given at
 * construction. Id 0 reports a notice click with true, and any other id asks the presenter to
 * retry. The view argument is not used.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishDialogClickListener implements Function1 {
    public final int id;
    public final BranchNovelReadingFinishActivity activity;

    public FinishDialogClickListener(BranchNovelReadingFinishActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.id) {
            case 0:
                {
                    // The presenter is looked up on the activity at click time, not stored, so the
                    // current one is used.
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onNoticeClick(true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).retry();
                    return Unit.INSTANCE;
                }
        }
    }
}
