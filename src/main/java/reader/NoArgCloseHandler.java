/*
 * Implements a no-argument callback on the ReadingPresenter, selected by a kind fixed at
 * construction. Kind 2 clears the presenter's busy flag. Kinds 0 and 1, and any other value, hide
 * the view's loading indicator, and skip it when no view is attached. Each call returns Unit.
 */
package reader;

import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgCloseHandler implements Function0 {
    public final int kind;
    public final ReadingPresenter presenter;

    public NoArgCloseHandler(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The view is read from the presenter at call time, so a handler that outlives its
                // view does nothing instead of touching a detached view.
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
            case 1: {
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
            case 2:
                this.presenter.busy = false;
                break;
            default: {
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
