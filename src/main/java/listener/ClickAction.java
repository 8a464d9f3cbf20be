package listener;

import android.view.View;

import reader.AutoTapSpeed;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Kind 8 is the chat reader's auto-tap speed button: each click moves to the next speed (slow,
 * normal, fast, then slow again).
 */
public final class ClickAction implements View.OnClickListener {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;
    private AutoTapSpeed speed = AutoTapSpeed.DEFAULT;

    public ClickAction(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AutoTapSpeed[] speeds = AutoTapSpeed.values();
        speed = speeds[(speed.ordinal() + 1) % speeds.length];
        fragment.onSpeedSelected(speed);
    }
}
