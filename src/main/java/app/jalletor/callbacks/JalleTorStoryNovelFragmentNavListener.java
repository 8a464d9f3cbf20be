/*
 * Click handler built for a JalleTorStoryNovelFragment. Kind 0 hides the fragment's banner view
 * through ViewUtils. For any other kind it casts the current presenter to StoryCoverView and calls
 * one method: onBookmarkClicked for kind 1, showSearch for kind 2, and hideCover for every other
 * value.
 */
package app.jalletor.callbacks;

import android.view.View;

import app.mvp.BaseFragment;
import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryNovelFragment; kind selects the action.
public final class JalleTorStoryNovelFragmentNavListener implements Function1 {
    /**
     * 0 to 2 have their own branches. Every other value hides the cover.
     */
    public final int kind;
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorStoryNovelFragmentNavListener(JalleTorStoryNovelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    JalleTorStoryNovelFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    // The banner view is fetched from the fragment on each click, so the call acts
                    // on whichever view getBannerView returns then.
                    ViewUtils.hide(fragment.getBannerView());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // From kind 1 on, each branch reads the presenter at click time and casts it
                    // to StoryCoverView. A presenter of another type throws ClassCastException.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).onBookmarkClicked();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same lookup and cast as kind 1, ending in showSearch.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).showSearch();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 3 and every other unmatched value hide the cover.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    ((StoryCoverView) fragment.getPresenter()).hideCover();
                    return Unit.INSTANCE;
                }
        }
    }
}
