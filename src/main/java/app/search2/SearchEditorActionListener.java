/*
 * Passes the trimmed search bar text to the fragment when the keyboard's Done action fires, and
 * always returns false so the event is not reported as handled.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import kotlin.text.StringsKt;

import vn.braronex.app.peep.screen.searching.SearchingFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchingFragment fragment;

    public SearchEditorActionListener(SearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchingFragment fragment = this.fragment;
        int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
        // Any other editor action, such as search or go, is ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CharSequence keywordEditable = fragment.getVTextSearchBar().getText();
            // A null text becomes an empty string, so onSearchTextChanged gets a non-null value,
            // with surrounding whitespace removed: "  tea " becomes "tea".
            final String text = StringsKt.trim((keywordEditable == null) ?
                    "" :
                    keywordEditable).toString();
            fragment.onSearchTextChanged(text);
        }
        return false;
    }
}
