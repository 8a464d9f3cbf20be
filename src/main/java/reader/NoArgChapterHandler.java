/*
 * Implements a no-argument callback on the ReadingPresenter, whose action is picked by a kind
 * fixed at construction. Kinds 0 and 5 hide the view's loading indicator when a view is attached.
 * Kind 2 clears the presenter's busy flag. Kind 3 requests the next chapter and writes a debug
 * line through Timber. Kinds 1, 4 and 6, and any other value, reload the presenter.
 */
package reader;

import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class NoArgChapterHandler implements Function0 {
    public final int kind;
    public final ReadingPresenter presenter;

    public NoArgChapterHandler(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The presenter's view is null when nothing is attached, so a callback that
                // arrives late hides nothing.
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
            case 1:
                this.presenter.reload();
                break;
            case 2:
                this.presenter.busy = false;
                break;
            case 3:
                // The debug line is written after getNextChapter returns, so it appears only if
                // that call does not throw.
                this.presenter.getNextChapter();
                Object[] args = new Object[0];
                Timber.d("increaseActionDone getNextChapter", args);
                break;
            case 4:
                this.presenter.reload();
                break;
            case 5: {
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
            case 6:
                this.presenter.reload();
                break;
            default:
                this.presenter.reload();
                break;
        }
        return Unit.INSTANCE;
    }
}
