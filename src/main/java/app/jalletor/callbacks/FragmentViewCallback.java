/*
 * Click handler bound to a JalleTorStoryFragment. invoke casts its argument to View and forwards
 * one action to the fragment's presenter, cast to ChapterCoverView. Kind 0 calls showSortDialog,
 * kind 1 calls hideRetry, and any other kind calls reloadChapters.
 */
package app.jalletor.callbacks;

import android.view.View;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentViewCallback implements Function1 {
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public FragmentViewCallback(JalleTorStoryFragment jalleTorStoryFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showSortDialog();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    // In each branch, a non-View argument or a presenter that does not implement
                    // ChapterCoverView makes a cast throw before the action runs.
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).hideRetry();
                    return Unit.INSTANCE;
                }
            // Any kind but 0 and 1 lands here, so an unexpected kind value reloads the chapters
            // rather than failing.
            default:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).reloadChapters();
                    return Unit.INSTANCE;
                }
        }
    }
}
