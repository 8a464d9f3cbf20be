/*
 * View click callbacks for the reading-finish activity. Case 0 asks the presenter to show the
 * Twitter share, and every other caseIndex shows the add-to-favourites success. The clicked View
 * is only cast.
 */
package app.draralio;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishViewClickHandler4 implements Function1 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishViewClickHandler4(BranchReadingFinishActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 0:
                View view = (View) object;
                BranchReadingFinishActivity activity = this.activity;
                int integer = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity.getPresenter()).showTwitterShare();
                return Unit.INSTANCE;
            default:
                View view2 = (View) object;
                BranchReadingFinishActivity activity2 = this.activity;
                int integer2 = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity2.getPresenter()).showAddFavouriteSuccess();
                return Unit.INSTANCE;
        }
    }
}
