package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Kind 0 runs once a balloon has been typed out: the next-balloon button works again. Any other
 * kind ends the touch block laid over the list while it settles.
 */
public final class FragmentConsumer implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public FragmentConsumer(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                fragment.btnPeep.setEnabled(true);
                break;
            default:
                if (fragment.hasDisableTouchView()) {
                    ViewUtils.gone(fragment.vDisableTouch);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
