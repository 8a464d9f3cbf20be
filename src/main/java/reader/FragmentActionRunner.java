/*
 * No-argument callback on a reading-finish fragment, picked by kind. Kind 0 marks the item as a
 * favorite through the presenter, kind 1 hides the fragment's loading indicator, and any other
 * kind pauses the presenter's countdown.
 */
package reader;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentActionRunner implements Function0 {

    public final BaseReadingFinishFragment fragment;
    public final int kind;

    public FragmentActionRunner(BaseReadingFinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The presenter is cast on each call, so it must be a ReadingFinishPresenter
                // whenever this runs.
                ReadingFinishPresenter readingFinishPresenter = (ReadingFinishPresenter) fragment.getPresenter();
                readingFinishPresenter.markAsFavorite();
                break;

            case 1:
                fragment.hideLoading();
                break;
            default:
                ReadingFinishPresenter readingFinishPresenter2 = (ReadingFinishPresenter) fragment.getPresenter();
                readingFinishPresenter2.pauseCountdown();
                break;
        }
        return Unit.INSTANCE;
    }
}
