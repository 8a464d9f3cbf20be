/*
 * No-argument callback on a reading-finish fragment. Kind 0 calls the presenter's
 * handleReadComplete with true, and any other kind only hides the fragment's loading indicator.
 */
package reader;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class ReloadAction implements Function0 {

    public final BaseReadingFinishFragment fragment;
    public final int kind;

    public ReloadAction(BaseReadingFinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the fragment's presenter is not a
                // ReadingFinishPresenter.
                ReadingFinishPresenter readingFinishPresenter = (ReadingFinishPresenter) fragment.getPresenter();
                readingFinishPresenter.handleReadComplete(true);
                break;
            default:
                fragment.hideLoading();
                break;
        }
        return Unit.INSTANCE;

    }
}
