package reader;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Feeds the balloon list's touches to the tap detector; the list still scrolls with them.
 */
public final class TouchListener implements View.OnTouchListener {

    public final ReadingNormalStoryFragment fragment;
    public final GestureDetectorCompat detector;

    public TouchListener(ReadingNormalStoryFragment fragment, GestureDetectorCompat detector) {
        this.fragment = fragment;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
