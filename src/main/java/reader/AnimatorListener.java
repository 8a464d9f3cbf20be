package reader;

import android.animation.Animator;
import android.view.View;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Ends the list's padding animation: the last balloon, kept hidden while the list moved, is shown
 * and touches reach the list again.
 */
public final class AnimatorListener implements Animator.AnimatorListener {

    public final ReadingNormalStoryFragment fragment;
    public final View lastView;

    public AnimatorListener(ReadingNormalStoryFragment fragment, View lastView) {
        this.fragment = fragment;
        this.lastView = lastView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.visible(lastView);
        if (fragment.hasDisableTouchView()) {
            ViewUtils.gone(fragment.vDisableTouch);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewUtils.visible(lastView);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
