/*
 * Turns a three-argument callback for HomeActivity into a ranking page load on its presenter.
 */
package app.callback2;

import vn.braronex.app.peep.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeStateLambda implements Function3 {
    public final HomeActivity activity;

    @Override
    public final java.lang.Object invoke(java.lang.Object start, java.lang.Object end, java.lang.Object replace) {
        HomeActivity activity = this.activity;
        // The arguments arrive boxed and are unboxed as start, end and replace. A null or wrongly
        // typed argument therefore throws before any load starts.
        int start1 = ((Integer) start).intValue();
        int end1 = ((Integer) end).intValue();
        boolean replace1 = ((Boolean) replace).booleanValue();
        int defaultValue = HomeActivity.DEFAULT_VALUE;
        ((HomeContract) activity.getPresenter()).loadRankingPage(start1, end1, replace1);
        return Unit.INSTANCE;
    }

    public HomeStateLambda(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
