package reader;

import android.view.GestureDetector;
import android.view.MotionEvent;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * A tap on the balloon list shows the next balloon, as the next-balloon button does.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ReadingNormalStoryFragment fragment;

    public GestureListener(ReadingNormalStoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        fragment.clickBtnPeepIfEnabled();
        return true;
    }
}
