/*
 * Implements a View click handler for a BaseReadingFinishFragment that forwards to its
 * ReadingFinishPresenter: kind 0 reads the chapter again, and any other kind moves on to the next
 * one. The argument is cast to View before the switch, so a non-View argument fails before either
 * branch runs.
 */
package reader;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentReadHandler implements Function1 {
    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public FragmentReadHandler(BaseReadingFinishFragment baseReadingFinishFragment, int kind) {
        this.kind = kind;
        this.fragment = baseReadingFinishFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onReadAgainClick();
                break;
            }
            default: {
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onNextClick(true);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
