/*
 * Shared, stateless key listener that never consumes a key, returning false so the view's own key
 * handling still runs.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.View;

import vn.braronex.app.peep.screen.searching.SearchingFragment;

public final class SearchKeyListener implements View.OnKeyListener {

    public static final SearchKeyListener INSTANCE = new SearchKeyListener();

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
        return false;
    }
}
