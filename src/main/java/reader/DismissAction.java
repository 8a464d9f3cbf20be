/*
 * Hides the reader view's loading indicator when invoked. Kinds 0, 1, 2 and any other kind all do
 * the same thing, skip a null view and return Unit.
 */
package reader;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction implements Function0 {

    public final ReadingPresenter presenter;
    /**
     * Only picks a switch branch. The branches act alike, so the value does not change the effect.
     */
    public final int kind;

    public DismissAction(ReadingPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }
                break;
            case 1:
                ReaderView view6 = (ReaderView) presenter.view;
                if (view6 != null) {
                    view6.hideLoading();
                }
                break;
            case 2:
                ReaderView view8 = (ReaderView) presenter.view;
                if (view8 != null) {
                    view8.hideLoading();
                }
                break;
            default:
                ReaderView view5 = (ReaderView) presenter.view;
                if (view5 != null) {
                    view5.hideLoading();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
