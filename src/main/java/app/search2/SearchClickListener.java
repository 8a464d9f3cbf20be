/*
 * Click handler for a SearchingFragment that picks one of two actions by mode. Mode 0 shows the
 * history view and resets the text input with true; any other mode resets the search state.
 */
package app.search2;

import android.view.View;

import vn.braronex.app.peep.screen.searching.SearchingFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchingFragment fragment;

    public SearchClickListener(SearchingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SearchingFragment fragment = this.fragment;
                int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
                // History is shown before resetTextInput runs, the same order SearchFocusListener
                // uses when it passes false.
                fragment.showHistoryView();
                fragment.resetTextInput(true);
                break;
            default:
                SearchingFragment fragment2 = this.fragment;
                int defaultHistoryLimit2 = SearchingFragment.DEFAULT_HISTORY_LIMIT;
                fragment2.resetSearchState();
                break;
        }
    }
}
