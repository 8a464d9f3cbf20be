/*
 * Maps clicks to actions on a JalleTorStoryNovelFragment: the kind chosen at construction decides
 * whether a click calls the fragment's presenter (sort dialog, hide progress, comments) or
 * switches the fragment to tab 0. The clicked View is cast but never read, and every branch
 * returns Unit.
 */
package app.jalletor.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;

public final class JalleTorControlLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    /**
     * The presenter is fetched from this fragment on each click rather than captured at
     * construction.
     */
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorControlLambda(JalleTorStoryNovelFragment jalleTorStoryNovelFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryNovelFragment;
    }

    /**
     * getPresenter() is cast to JalleTorPresenter, so a fragment holding another presenter type
     * throws ClassCastException. Any kind other than 0, 1 and 2 opens comments.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final View it = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment.getPresenter()).showSortDialog();
                return Unit.INSTANCE;
            case 1:
                final View it2 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment2 = this.fragment;
                // Tab index 0. JalleTorNavLambda kind 1 selects tab 1.
                jalleTorStoryNovelFragment2.selectTab(0);
                return Unit.INSTANCE;
            case 2:
                final View it3 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment3 = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment3.getPresenter()).hideProgress();
                return Unit.INSTANCE;
            default:
                final View it4 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment4 = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment4.getPresenter()).showComments();
                return Unit.INSTANCE;
        }
    }
}
