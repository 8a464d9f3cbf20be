/*
 * Routes two clicks on the reading-finish screen to the presenter: id 0 calls onNextClick and any
 * other id calls onShareClick. The presenter is read from the activity and cast to
 * ReadingFinishPresenter at click time, and the view passed to invoke is not used.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishViewClickListener implements Function1 {
    public final int id;
    public final BranchNovelReadingFinishActivity activity;

    public FinishViewClickListener(BranchNovelReadingFinishActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.id) {
            case 0:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onNextClick();
                    return Unit.INSTANCE;
                }
            default:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onShareClick();
                    return Unit.INSTANCE;
                }
        }
    }
}
