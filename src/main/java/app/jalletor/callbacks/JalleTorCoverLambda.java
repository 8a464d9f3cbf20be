/*
 * Handles clicks for a JalleTorStoryNovelFragment, picking by kind between replaying the animated
 * cover, calling the presenter's hideRetry, or finishing the screen. Kinds 0 and 1 are matched
 * exactly; every other kind finishes the screen, and the clicked View is never read.
 */
package app.jalletor.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.AnimationCoverImage;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;

public final class JalleTorCoverLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    /**
     * Read on each click, so the fragment's current animationCoverImage is used rather than one
     * captured at construction.
     */
    public final JalleTorStoryNovelFragment fragment;

    public JalleTorCoverLambda(JalleTorStoryNovelFragment jalleTorStoryNovelFragment, int i) {
        this.kind = i;
        this.fragment = jalleTorStoryNovelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final View it = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment = this.fragment;
                AnimationCoverImage animationCoverImage = jalleTorStoryNovelFragment.animationCoverImage;
                // With no cover image loaded yet, the click does nothing.
                if (animationCoverImage != null) {
                    jalleTorStoryNovelFragment.showAnimationCover(animationCoverImage);
                }
                return Unit.INSTANCE;
            case 1:
                final View it2 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment2 = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment2.getPresenter()).hideRetry();
                return Unit.INSTANCE;
            default:
                final View it3 = (View) obj;
                final JalleTorStoryNovelFragment jalleTorStoryNovelFragment3 = this.fragment;
                ((JalleTorPresenter) jalleTorStoryNovelFragment3.getPresenter()).finishScreen();
                return Unit.INSTANCE;
        }
    }
}
