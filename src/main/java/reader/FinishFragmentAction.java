/*
 * No-argument callback on a reading-finish fragment. Kind 0 does nothing, and any other kind
 * resumes the presenter's countdown.
 */
package reader;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FinishFragmentAction implements Function0 {

    public final BaseReadingFinishFragment fragment;
    public final int kind;

    public FinishFragmentAction(BaseReadingFinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // nothing to do for this kind
                break;
            default:
                ((ReadingFinishPresenter) fragment.getPresenter()).resumeCountdown();
                break;
        }
        return Unit.INSTANCE;
    }
}
