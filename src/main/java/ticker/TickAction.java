package ticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Each tick of the chat reader's ticker recomputes the balloons' alphas while the list animates.
 */
public final class TickAction implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public TickAction(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        fragment.updateItemAlphas();
        fragment.updateHeaderAlpha();
        return Unit.INSTANCE;
    }
}
