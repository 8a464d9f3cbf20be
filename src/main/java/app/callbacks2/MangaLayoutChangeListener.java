/*
 * Adds room below the fragment's list for its bottom view, once, the first time a layout pass
 * reports that view with a non-zero height.
 */
package app.callbacks2;

import android.view.View;

import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;

public final class MangaLayoutChangeListener implements android.view.View.OnLayoutChangeListener {
    public final MangaTopPageFragment fragment;

    public MangaLayoutChangeListener(MangaTopPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MangaTopPageFragment fragment = this.fragment;
        // Extend the list's bottom padding once, so its last items are not hidden behind the bottom view.
        if (fragment.getBottomView().getHeight() > 0 && !fragment.bottomPaddingApplied) {
            // The extra padding is the bottom view's height times 1.2, truncated to an int. For
            // example, a height of 50 adds 60.
            fragment.getListView().setPadding(fragment.getListView().getPaddingLeft(), fragment.getListView().getPaddingTop(), fragment.getListView().getPaddingRight(), fragment.getListView().getPaddingBottom() + ((int) (fragment.getBottomView().getHeight() * 1.2f)));
            // Setting the flag stops every later layout change from adding the padding again,
            // which would make the gap grow on each pass.
            fragment.bottomPaddingApplied = true;
        }
    }
}
