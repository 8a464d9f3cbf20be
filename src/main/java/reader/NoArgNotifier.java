/*
 * Implements a no-argument callback on the ReadingPresenter that hides the attached view's loading
 * indicator. Both kinds do the same thing, and with no view attached the call does nothing except
 * return Unit.
 */
package reader;

import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgNotifier implements Function0 {
    public final int kind;
    public final ReadingPresenter presenter;

    public NoArgNotifier(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The view is null whenever the presenter has none attached, so the check must
                // come before hideLoading.
                View2 view = (ReaderView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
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
