/*
 * Click handler built for a JalleTorStoryFragment. Kind 0 hides the fragment's banner view through
 * ViewUtils. Kind 1 navigates back through the hosting activity. Any other kind casts the
 * fragment's presenter to ChapterCoverView and calls showLikeCount.
 */
package app.jalletor.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mvp.BaseFragment;
import app.imageload.ViewUtils;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryFragment; kind selects the action.
public final class JalleTorStoryFragmentNavListener implements Function1 {
    /**
     * 0 and 1 have their own branches. Every other value shows the like count.
     */
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public JalleTorStoryFragmentNavListener(JalleTorStoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    // The banner is looked up through getBannerView on each click, not stored when
                    // the listener is created.
                    ViewUtils.hide(fragment.getBannerView());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Fragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    // getActivity returns null when the fragment is not attached, so a click then
                    // does nothing. The host must be an MvpActivity, or the cast throws
                    // ClassCastException.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ((MvpActivity) activity).navigateBack();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The presenter is read at click time and must be a ChapterCoverView.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showLikeCount();
                    return Unit.INSTANCE;
                }
        }
    }
}
