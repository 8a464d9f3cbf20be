/*
 * Zero-argument callbacks for the reading-finish activity, chosen by caseIndex. Case 0 tells the
 * presenter that chapter access changed. Case 1 opens Twitter through AppUtils with the activity
 * as context. Any other value only null-checks the activity.
 */
package app.draralio;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppUtils;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishActionHandler2 implements Function0 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;


    public FinishActionHandler2(BranchReadingFinishActivity branchReadingFinishActivity, int i) {
        caseIndex = i;
        activity = branchReadingFinishActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                BranchReadingFinishActivity activity = this.activity;
                int integer = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity.getPresenter()).onChapterAccessChanged(true);
                return Unit.INSTANCE;
            case 1:
                BranchReadingFinishActivity activity2 = this.activity;
                int integer2 = BranchReadingFinishActivity.SCREEN_CODE;
                AppUtils.openTwitter(activity2);
                return Unit.INSTANCE;
            default:
                BranchReadingFinishActivity activity3 = this.activity;
                int integer3 = BranchReadingFinishActivity.SCREEN_CODE;
                // Fails fast on a null activity and does nothing else.
                Objects.requireNonNull(activity3);
                return Unit.INSTANCE;
        }
    }
}
