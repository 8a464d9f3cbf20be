package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Kind 0 ("read without ads") opens the premium tab of the store; any other kind refreshes the
 * balloons' alphas once the list has settled.
 */
public final class FragmentAction implements Function1 {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public FragmentAction(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                fragment.openStoreFromChoice(true);
                break;
            default:
                fragment.updateItemAlphas();
                break;
        }
        return Unit.INSTANCE;
    }
}
