/*
 * Click callback for the finish-reading activity: invoke receives the clicked View and caseIndex
 * decides which presenter method runs. Index 0 moves to the next chapter, and any other index
 * opens the gacha page. Both cast the presenter to FinishPresenterApi and return Unit.INSTANCE.
 */
package app.chapter.actions;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishButtonClickHandler
implements Function1 {
    public final int caseIndex;
    public final BranchNovelReadingFinishActivity activity;

    public FinishButtonClickHandler(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int n) {
        this.caseIndex = n;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                MvpActivity mvpActivity = this.activity;
                // The argument is cast to View, so passing anything else throws ClassCastException
                // before the presenter is reached.
                View view = (View)object;
                int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                ((FinishPresenterApi)mvpActivity.getPresenter()).goNextChapter();
                return Unit.INSTANCE;
            }
        }
        MvpActivity mvpActivity = this.activity;
        View view = (View)object;
        int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
        ((FinishPresenterApi)mvpActivity.getPresenter()).openGachaPage();
        return Unit.INSTANCE;
    }
}
