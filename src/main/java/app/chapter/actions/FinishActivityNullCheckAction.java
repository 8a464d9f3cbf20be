/*
 * Zero-argument callback tied to the finish-reading activity, with caseIndex picking the branch.
 * Index 0 hands the activity to AppUtils.twitter, and any other index only checks the activity
 * with requireNonNull. Either path returns Unit.INSTANCE.
 */
package app.chapter.actions;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.AppUtils;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishActivityNullCheckAction
implements Function0 {
    public final int caseIndex;
    public final BranchNovelReadingFinishActivity activity;

    public FinishActivityNullCheckAction(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int n) {
        this.caseIndex = n;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                BranchNovelReadingFinishActivity activity = this.activity;
                int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                AppUtils.twitter(activity);
                return Unit.INSTANCE;
            }
        }
        // Default branch for every index except 0: it does no UI work and throws
        // NullPointerException only when the activity reference is null.
        BranchNovelReadingFinishActivity activity = this.activity;
        int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
        Objects.requireNonNull(activity);
        return Unit.INSTANCE;
    }
}
