package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Kind 0 runs when the reader page becomes visible and refreshes the header; any other kind (the
 * back button) pulls the reader up to the story's cover.
 */
public final class FragmentFunction implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public FragmentFunction(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                fragment.updateHeaderAlpha();
                break;
            default:
                fragment.notifyPullUp();
                break;
        }
        return Unit.INSTANCE;
    }
}
