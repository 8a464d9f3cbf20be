/*
 * One-argument callbacks for a SearchingFragment that return Unit. Mode 0 runs a search for the
 * given text. Any other mode treats the argument as a clicked View, hides the keyboard and leaves
 * the screen with a back press.
 */
package app.search2;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.AppUtils;
import vn.braronex.app.peep.screen.searching.SearchingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentAction implements Function1 {
    public final int mode;
    public final SearchingFragment fragment;

    public SearchFragmentAction(SearchingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SearchingFragment fragment = this.fragment;
                String it = (String) obj;
                int defaultHistoryLimit = SearchingFragment.DEFAULT_HISTORY_LIMIT;
                // A null text makes checkNotNullParameter throw before performSearch is reached.
                Intrinsics.checkNotNullParameter(it, "text");
                fragment.performSearch(it);
                return Unit.INSTANCE;
            default:
                SearchingFragment fragment2 = this.fragment;
                View it2 = (View) obj;
                int defaultHistoryLimit2 = SearchingFragment.DEFAULT_HISTORY_LIMIT;
                Context requireContext = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The keyboard is hidden against the search bar, and requireContext throws if the
                // fragment has no context at this point.
                AppUtils.hideKeyboardFromView(requireContext, fragment2.getVTextSearchBar());
                ComponentActivity activity = fragment2.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                // hideKeyboard is posted to the fragment's root view, so it runs on the main
                // thread after the current work, which includes the back press. A null root view
                // skips it.
                View view = fragment2.getView();
                if (view != null) {
                    view.post(fragment2::hideKeyboard);
                }
                return Unit.INSTANCE;
        }
    }
}
