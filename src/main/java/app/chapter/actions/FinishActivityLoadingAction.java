/*
 * Zero-argument callback bound to the finish-reading activity, where caseIndex, fixed at
 * construction, chooses what invoke does. Index 0 tells the activity's presenter, cast to
 * FinishPresenterApi, that the share dialog closed, passing true. Every other index only runs
 * requireNonNull on the activity. Both paths return Unit.INSTANCE, since Function0 must yield a
 * value.
 */
package app.chapter.actions;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishActivityLoadingAction
implements Function0 {
    public final int caseIndex;
    public final BranchNovelReadingFinishActivity activity;

    public FinishActivityLoadingAction(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int n) {
        this.caseIndex = n;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                MvpActivity mvpActivity = this.activity;
                int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                ((FinishPresenterApi)mvpActivity.getPresenter()).onShareDialogClosed(true);
                return Unit.INSTANCE;
            }
        }
        // Reached for any caseIndex other than 0; a null activity throws NullPointerException
        // here.
        BranchNovelReadingFinishActivity branchNovelReadingFinishActivity = this.activity;
        int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
        Objects.requireNonNull(branchNovelReadingFinishActivity);
        return Unit.INSTANCE;
    }
}
