package draralio;

import android.view.View;

import app.draralio.DraraLioView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

/**
 * Index 0 opens the quest screen and any other value goes back to the story's cover through
 * onReadComplete. The argument must be a View, although it is never read.
 */
public final class FinishViewClickHandler5 implements Function1 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishViewClickHandler5(BranchReadingFinishActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 0:
                View view = (View) object;
                activity.openQuest();
                return Unit.INSTANCE;
            default:
                View view2 = (View) object;
                ((DraraLioView) activity.getPresenter()).onReadComplete();
                return Unit.INSTANCE;
        }
    }
}
