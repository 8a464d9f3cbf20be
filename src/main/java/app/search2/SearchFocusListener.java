/*
 * Updates the clear-text button and the history view when the search bar gains focus; losing focus
 * changes nothing.
 */
package app.search2;

import android.view.View;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.searching.SearchingFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchingFragment fragment;

    public SearchFocusListener(SearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SearchingFragment fragment = this.fragment;
        int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
        if (hasFocus) {
            // With text present, only the clear button is shown. An empty bar hides the button,
            // shows history and resets the input with false.
            if (!fragment.isSearchBarEmpty()) {
                ViewUtils.showView(fragment.getVImgBtnClearText());
            } else {
                ViewUtils.hideView(fragment.getVImgBtnClearText());
                fragment.showHistoryView();
                fragment.resetTextInput(false);
            }
        }
    }
}
