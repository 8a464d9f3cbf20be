/*
 * Provides a long-click listener for the home screen that holds no state.
 */
package app.callback2;

import vn.braronex.app.peep.screen.home.HomeActivity;

public final class HomeLongClickListener implements android.view.View.OnLongClickListener {
    /**
     * One shared instance serves every view, because the listener has no fields.
     */
    public static final HomeLongClickListener INSTANCE = new HomeLongClickListener();

    @Override
    public final boolean onLongClick(android.view.View view) {
        int defaultValue = HomeActivity.DEFAULT_VALUE;
        // Consumes the long press without doing anything else.
        return true;
    }
}
