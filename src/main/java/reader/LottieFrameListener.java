/*
 * Animator listener for the reading fragment's scroll hint: when the hand animation ends, its view
 * is hidden, while start, cancel and repeat do nothing.
 */
package reader;

import android.animation.Animator;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Hides the scroll hint (the hand animation) once it has played.
 */
public final class LottieFrameListener implements Animator.AnimatorListener {

    public final ReadingNormalStoryFragment fragment;

    public LottieFrameListener(ReadingNormalStoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The hand view is read from the fragment when playback stops, so the hint disappears
        // right after it has played.
        ViewUtils.gone(fragment.vScrollHand);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
