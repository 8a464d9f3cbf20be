package task;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Runs after a delay in the chat reader. Kind 26 ends the touch block laid over the list while the
 * last balloon appeared; kind 25 runs after a new balloon was added and lets the next one be
 * requested.
 */
public final class DelayedAction implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final View view;
    public final ChapterBalloon balloon;
    public final int kind;

    public DelayedAction(ReadingNormalStoryFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.balloon = null;
        this.kind = kind;
    }

    public DelayedAction(ChapterBalloon balloon, ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.view = null;
        this.balloon = balloon;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 26:
                if (fragment.hasDisableTouchView()) {
                    ViewUtils.gone(fragment.vDisableTouch);
                }
                break;
            default:
                fragment.btnPeep.setEnabled(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
