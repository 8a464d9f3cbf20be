/*
 * On each animation frame, sets the reading list's bottom padding to the animator's current value
 * and keeps its top padding.
 */
package handler;

import android.animation.ValueAnimator;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Applies the animated bottom padding of the chat reader's list.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public AnimationUpdateListener(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as one built with ofInt; any other type
        // fails this cast.
        int padding = (Integer) animation.getAnimatedValue();
        fragment.vReadingNormal.setPadding(0, fragment.vReadingNormal.getPaddingTop(), 0, padding);
    }
}
