/*
 * Single-argument callback on a reading-finish fragment that ignores its argument. Kind 0 asks the
 * presenter to add to the list, and any other kind opens the chapter detail.
 */
package reader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class ViewClickAction implements Function1 {

    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public ViewClickAction(BaseReadingFinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind){
            case 0:
                // The fragment's presenter must be a ReadingFinishPresenter, or the cast throws
                // ClassCastException.
                ReadingFinishPresenter readingFinishPresenter2 = (ReadingFinishPresenter) fragment.getPresenter();
                readingFinishPresenter2.onAddToMylist();
                break;
            default:
                ReadingFinishPresenter readingFinishPresenter3 = (ReadingFinishPresenter) fragment.getPresenter();
                readingFinishPresenter3.openChapterDetail();
                break;
        }
        return Unit.INSTANCE;
    }
}
