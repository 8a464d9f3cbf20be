/*
 * Click callbacks bound to a JalleTorStoryNovelFragment: kind 0 clears choices and any kind other
 * than 0 or 1 shows loading, both through the presenter, while kind 1 switches the fragment to tab
 * 1. The clicked View is cast but not read, and every branch returns Unit.
 */
package app.jalletor.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;

public final class JalleTorNavLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorNavLambda(JalleTorStoryNovelFragment jalleTorStoryNovelFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryNovelFragment;
    }

    /**
     * A presenter that is not a JalleTorPresenter makes kind 0 and the default branch throw
     * ClassCastException; kind 1 does not touch the presenter.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final View it = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment.getPresenter()).clearChoices();
                return Unit.INSTANCE;
            case 1:
                final View it2 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment2 = this.fragment;
                // Tab index 1. JalleTorControlLambda kind 1 selects tab 0.
                jalleTorStoryNovelFragment2.selectTab(1);
                return Unit.INSTANCE;
            default:
                final View it3 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment3 = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment3.getPresenter()).showLoading();
                return Unit.INSTANCE;
        }
    }
}
