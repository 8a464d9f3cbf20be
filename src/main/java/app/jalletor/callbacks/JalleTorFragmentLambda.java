/*
 * Click handler for a JalleTorStoryNovelFragment whose kind decides between refreshing the
 * presenter's list, showing the fragment's bonus dialog or closing the parent activity. Only kinds
 * 0 and 1 are matched; any other value closes the parent activity, and the View argument is not
 * read.
 */
package app.jalletor.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;

public final class JalleTorFragmentLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorFragmentLambda(JalleTorStoryNovelFragment jalleTorStoryNovelFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryNovelFragment;
    }

    /**
     * Only kind 0 goes through the presenter, cast from getPresenter() to JalleTorPresenter; the
     * other kinds call the fragment directly and need no presenter.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final View it = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment.getPresenter()).refreshList();
                return Unit.INSTANCE;
            case 1:
                final View it2 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment2 = this.fragment;
                jalleTorStoryNovelFragment2.showBonusDialog();
                return Unit.INSTANCE;
            default:
                final View it3 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment3 = this.fragment;
                jalleTorStoryNovelFragment3.closeParentActivity();
                return Unit.INSTANCE;
        }
    }
}
