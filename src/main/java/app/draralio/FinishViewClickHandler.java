/*
 * View click callbacks for the reading-finish activity. The clicked View is ignored. Case 0
 * forwards to the presenter's onClose, and every other caseIndex forwards to onMoreTapped.
 */
package app.draralio;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishViewClickHandler implements Function1 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishViewClickHandler(BranchReadingFinishActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            default:
                // The cast requires the argument to be a View, even though it is not used.
                View view = (View) object;
                BranchReadingFinishActivity activity = this.activity;
                int integer = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity.getPresenter()).onMoreTapped();
                return Unit.INSTANCE;
            case 0:
                View view2 = (View) object;
                BranchReadingFinishActivity activity2 = this.activity;
                int integer2 = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity2.getPresenter()).onClose();
                return Unit.INSTANCE;
        }
    }
}
