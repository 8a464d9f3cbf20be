package draralio;

import android.view.View;

import app.draralio.DraraLioView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

/**
 * Index 0 opens the share menu and any other value opens the banner. The argument must be a View,
 * although it is never read.
 */
public final class FinishViewClickHandler6 implements Function1 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishViewClickHandler6(BranchReadingFinishActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 0:
                View view = (View) object;
                ((DraraLioView) activity.getPresenter()).onMoreTapped();
                return Unit.INSTANCE;
            default:
                View view2 = (View) object;
                ((DraraLioView) activity.getPresenter()).onBannerTapped();
                return Unit.INSTANCE;
        }
    }
}
