package app.jalletor.callbacks;

import android.view.View;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;

/**
 * kind 0 opens the sort dialog and kind 1 hides retry. Any other value reloads chapters.
 */
public final class FragmentViewCallback implements dj.l_2 {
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
                    return qi.x_2.a;
                }
            case 1:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).hideRetry();
                    return qi.x_2.a;
                }
            default:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).reloadChapters();
                    return qi.x_2.a;
                }
        }
    }
}
