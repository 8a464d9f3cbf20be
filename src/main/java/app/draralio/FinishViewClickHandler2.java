/*
 * View click callbacks for the reading-finish activity. Case 0 asks the presenter to go to the
 * next chapter, and every other caseIndex opens the chapter detail. The clicked View is only cast,
 * never used.
 */
package app.draralio;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishViewClickHandler2 implements Function1 {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public FinishViewClickHandler2(BranchReadingFinishActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) obj;
                BranchReadingFinishActivity this_listener = this.activity;
                int i = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) this_listener.getPresenter()).onNextChapter();
                return Unit.INSTANCE;
            default:
                View view = (View) obj;
                BranchReadingFinishActivity this_listener2 = this.activity;
                int i2 = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) this_listener2.getPresenter()).onChapterDetail();
                return Unit.INSTANCE;
        }
    }
}
