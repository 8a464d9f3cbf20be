/*
 * Click callback for the finish-reading activity: invoke takes the clicked View and caseIndex
 * chooses the presenter call. Index 0 reports that reading is complete, and every other index
 * shares to Twitter through the presenter. The presenter is cast to FinishPresenterApi, and
 * Unit.INSTANCE is returned either way.
 */
package app.chapter.actions;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishViewClickHandler
implements Function1 {
    public final int caseIndex;
    public final BranchNovelReadingFinishActivity activity;

    public FinishViewClickHandler(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int n) {
        this.caseIndex = n;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                MvpActivity mvpActivity = this.activity;
                View view = (View)object;
                int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                ((FinishPresenterApi)mvpActivity.getPresenter()).onReadComplete();
                return Unit.INSTANCE;
            }
        }
        MvpActivity mvpActivity = this.activity;
        // Reached for any index other than 0, including negative values; a non-View argument
        // throws ClassCastException here.
        View view = (View)object;
        int n = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
        ((FinishPresenterApi)mvpActivity.getPresenter()).shareToTwitter();
        return Unit.INSTANCE;
    }
}
