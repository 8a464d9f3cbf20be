/*
 * Callback that closes the reading screen: when invoked, it finishes the activity hosting the
 * given fragment and returns Unit, as Kotlin's Function0 requires.
 */
package prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Kind 17 confirms the end of a draft's reading: the reading screen closes.
 */
public final class DialogAction implements Function0 {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public DialogAction(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // getActivity() is null while the fragment is detached, so in that case nothing is
        // finished.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
