/*
 * Click handler built for a JalleTorStoryFragment. On each click it casts the fragment's current
 * presenter to ChapterCoverView and calls one method. Kind 0 calls hideLoading, kind 1 calls
 * shareStory, and any other kind calls showSearch.
 */
package app.jalletor.callbacks;

import android.view.View;

import app.mvp.BaseFragment;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryFragment; kind selects the presenter action.
public final class JalleTorStoryFragmentClickListener implements Function1 {
    /**
     * 0 and 1 have their own branches. Every other value, negative ones included, opens search.
     */
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public JalleTorStoryFragmentClickListener(JalleTorStoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // The presenter is fetched on every click rather than stored, so a presenter
                    // the fragment swaps in later is the one called.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).hideLoading();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same lookup and cast as kind 0. A presenter that is not a ChapterCoverView
                    // throws ClassCastException.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).shareStory();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch handles kind 2 and above.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showSearch();
                    return Unit.INSTANCE;
                }
        }
    }
}
