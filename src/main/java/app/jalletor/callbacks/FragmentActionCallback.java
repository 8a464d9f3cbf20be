/*
 * Click handler bound to a JalleTorStoryFragment. invoke casts its argument to View and forwards
 * one action to the fragment's presenter, cast to ChapterCoverView. Kind 0 calls showComments,
 * kind 1 calls showEmptyList, and any other kind calls finishScreen.
 */
package app.jalletor.callbacks;

import android.view.View;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionCallback implements Function1 {
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public FragmentActionCallback(JalleTorStoryFragment jalleTorStoryFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    // The argument must be a View, or the cast throws ClassCastException.
                    View it = (View) obj;
                    // The presenter call below casts getPresenter() to ChapterCoverView, which
                    // throws if the presenter does not implement that interface.
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showComments();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showEmptyList();
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1, negative ones included, ends the screen.
            default:
                {
                    JalleTorStoryFragment fragment = this.fragment;
                    View it = (View) obj;
                    int i = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).finishScreen();
                    return Unit.INSTANCE;
                }
        }
    }
}
