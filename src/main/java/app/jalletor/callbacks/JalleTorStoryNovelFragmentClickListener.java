/*
 * Click handler built for a JalleTorStoryNovelFragment. On each click it casts the fragment's
 * current presenter to StoryCoverView and calls one method. Kind 0 calls hideLoading, kind 1 calls
 * onReadClicked, kind 2 calls showEmptyList, and any other kind calls showLikeCount.
 */
package app.jalletor.callbacks;

import android.view.View;

import app.mvp.BaseFragment;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryNovelFragment; kind selects the presenter action.
public final class JalleTorStoryNovelFragmentClickListener implements Function1 {
    /**
     * 0 to 2 have their own branches. Every other value shows the like count.
     */
    public final int kind;
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorStoryNovelFragmentClickListener(JalleTorStoryNovelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Unlike the JalleTorStoryFragment listeners, this casts the presenter to
                    // StoryCoverView. A presenter of another type throws ClassCastException.
                    BaseFragment fragment = this.fragment;
                    // The argument must be a View or null, or this cast throws.
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).hideLoading();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The presenter is fetched on each click, so the call reaches whichever
                    // presenter the fragment holds at that moment.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).onReadClicked();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same lookup and cast as kind 0, ending in showEmptyList.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).showEmptyList();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 3 and every other unmatched value, negative ones included, arrive here.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).showLikeCount();
                    return Unit.INSTANCE;
                }
        }
    }
}
