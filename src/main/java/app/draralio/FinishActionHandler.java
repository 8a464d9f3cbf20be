/*
 * Zero-argument callback for the reading-finish activity. Case 0 forwards to the presenter's
 * onAction, and any other caseIndex hides the activity's loading indicator.
 */
package app.draralio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishActionHandler implements Function0 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishActionHandler(BranchReadingFinishActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The default label comes first in the source. Only an exact 0 reaches onAction; every
        // other value, negatives included, hides loading.
        switch (caseIndex) {
            default:
                BranchReadingFinishActivity activity = this.activity;
                int integer = BranchReadingFinishActivity.SCREEN_CODE;
                activity.hideLoading();
                return Unit.INSTANCE;
            case 0:
                BranchReadingFinishActivity activity2 = this.activity;
                int integer2 = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity2.getPresenter()).onAction();
                return Unit.INSTANCE;
        }
    }
}
