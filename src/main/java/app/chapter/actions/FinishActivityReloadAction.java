/*
 * Zero-argument callback on the finish-reading activity whose caseIndex selects between two
 * actions. Index 0 hides the activity's loading indicator directly, and any other index asks the
 * presenter to schedule the next flow. Both return Unit.INSTANCE.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishActivityReloadAction
implements Function0 {
    public final int caseIndex;
    public final BranchNovelReadingFinishActivity activity;

    public FinishActivityReloadAction(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int n) {
        this.caseIndex = n;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                BranchNovelReadingFinishActivity activity = this.activity;
                int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                activity.hideLoading();
                return Unit.INSTANCE;
            }
        }
        // The presenter is cast to FinishPresenterApi, so a presenter of another type throws
        // ClassCastException.
        MvpActivity activity = this.activity;
        int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
        ((FinishPresenterApi)activity.getPresenter()).scheduleNextFlow();
        return Unit.INSTANCE;
    }
}
