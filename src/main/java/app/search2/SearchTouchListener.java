/*
 * Shared, stateless touch listener that never consumes a touch, returning false so the view's own
 * touch handling still runs.
 */
package app.search2;

import android.view.MotionEvent;
import android.view.View;

import vn.braronex.app.peep.screen.searching.SearchingFragment;

public final class SearchTouchListener implements View.OnTouchListener {

    public static final SearchTouchListener INSTANCE = new SearchTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
        return false;
    }
}
