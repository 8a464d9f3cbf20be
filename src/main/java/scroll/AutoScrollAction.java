package scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Runs the chat reader's pending scroll: the list moves so the newest balloon is in view.
 */
public final class AutoScrollAction implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final boolean isNoToggle;
    public final int kind;

    public AutoScrollAction(ReadingNormalStoryFragment fragment, boolean isNoToggle, int kind) {
        this.fragment = fragment;
        this.isNoToggle = isNoToggle;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        fragment.scrollToPositionOffset(fragment.adapter.getItemCount() - 1, isNoToggle);
        return Unit.INSTANCE;
    }
}
