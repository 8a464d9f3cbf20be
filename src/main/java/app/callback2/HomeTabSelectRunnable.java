/*
 * When run, selects a bottom navigation item on HomeActivity using the item id captured at
 * construction, so the selection can be handed off as a Runnable and carried out later.
 */
package app.callback2;

import vn.braronex.app.peep.screen.home.HomeActivity;

public final class HomeTabSelectRunnable implements java.lang.Runnable {
    public final HomeActivity activity;
    public final int itemId;

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        int itemId = this.itemId;
        int defaultValue = HomeActivity.DEFAULT_VALUE;
        activity.getBottomNavigation().setSelectedItemId(itemId);
    }

    public HomeTabSelectRunnable(HomeActivity homeActivity, int i) {
        super();
        this.activity = homeActivity;
        this.itemId = i;
    }
}
