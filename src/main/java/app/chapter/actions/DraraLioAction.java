/*
 * No-argument Kotlin callback bound to a reading-finish activity, with the kind code choosing the
 * work. Kind 0 hides the activity's loading indicator, and every other value sends a positive
 * action to its presenter. Both paths return Unit, as a Function0 must.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class DraraLioAction implements Function0 {

    public final BranchNovelReadingFinishActivity activity;
    public final int kind;

    public DraraLioAction(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int kind) {
        this.kind = kind;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                BranchNovelReadingFinishActivity isFinishingBook = this.activity;

                isFinishingBook.hideLoading();
                return Unit.INSTANCE;
            default:
                MvpActivity b = this.activity;

                // The activity's presenter must implement FinishPresenterApi, or this cast throws.
                FinishPresenterApi tmp3 = (FinishPresenterApi) b.getPresenter();

                tmp3.onPositiveAction();
                return Unit.INSTANCE;
        }
    }
}
