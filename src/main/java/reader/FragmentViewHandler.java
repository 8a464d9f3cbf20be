/*
 * Implements a View click handler for a BaseReadingFinishFragment, selected by a kind fixed at
 * construction. Kind 0 finishes the fragment with a result directly, without going through the
 * presenter. Kind 1 passes a close click to the ReadingFinishPresenter, and any other kind opens
 * the comments. The View cast happens first, so a non-View argument fails before any branch runs.
 */
package reader;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentViewHandler implements Function1 {
    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public FragmentViewHandler(BaseReadingFinishFragment baseReadingFinishFragment, int kind) {
        this.kind = kind;
        this.fragment = baseReadingFinishFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                this.fragment.finishWithResult();
                break;
            }
            case 1: {
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onCloseClick();
                break;
            }
            default: {
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).openComments();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
