/*
 * Click handler built for a JalleTorStoryFragment. When a View is clicked, it looks up the
 * fragment's presenter, casts it to ChapterCoverView, and calls hideLoading for kind 0 or
 * hideChapterList for any other kind.
 */
package app.jalletor.callbacks;

import android.view.View;

import app.mvp.BaseFragment;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryFragment; kind selects the presenter action.
public final class JalleTorStoryFragmentActionListener implements Function1 {
    /**
     * 0 hides loading. Every other value hides the chapter list.
     */
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public JalleTorStoryFragmentActionListener(JalleTorStoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // getPresenter is called at click time, so whichever presenter the fragment
                    // holds then receives the call. If that presenter is not a ChapterCoverView,
                    // the cast throws ClassCastException.
                    BaseFragment fragment = this.fragment;
                    // The argument must be a View or null; any other type fails this cast.
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).hideLoading();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same lookup and cast as kind 0, ending in hideChapterList.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).hideChapterList();
                    return Unit.INSTANCE;
                }
        }
    }
}
