/*
 * Click handler built for a JalleTorStoryFragment. Kind 0 plays the fragment's animation cover if
 * one is loaded. Any other kind casts the fragment's presenter to ChapterCoverView and asks it to
 * show loading.
 */
package app.jalletor.callbacks;

import android.view.View;

import app.mvp.BaseFragment;
import vn.braronex.app.peep.api.entity.AnimationCoverImage;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// View click handlers of JalleTorStoryFragment; kind selects the action.
public final class JalleTorStoryFragmentCoverListener implements Function1 {
    /**
     * Only 0 has its own branch. All other values show loading.
     */
    public final int kind;
    public final JalleTorStoryFragment fragment;

    public JalleTorStoryFragmentCoverListener(JalleTorStoryFragment fragment, int kind) {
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
                    // The field is copied to a local before the null check, so the value tested is
                    // the one passed to playAnimationCover. A click before an image is set does
                    // nothing.
                    AnimationCoverImage animationCoverImage = fragment.animationCoverImage;
                    if (animationCoverImage != null) {
                        fragment.playAnimationCover(animationCoverImage);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The presenter is fetched at click time and cast to ChapterCoverView. A
                    // presenter of another type throws ClassCastException.
                    BaseFragment fragment = this.fragment;
                    View view = (View) arg;
                    int noValue = JalleTorStoryFragment.NO_VALUE;
                    ((ChapterCoverView) fragment.getPresenter()).showLoading();
                    return Unit.INSTANCE;
                }
        }
    }
}
