/*
 * Zero-argument callbacks, set as completion handlers by the other handlers and picked by a
 * variant number. Variant 0 asks the view to retry, and variant 2 calls the presenter's
 * debounceAction. Every other number, including 1, 3, 4 and any number out of range, hides the
 * loading indicator when a view is attached.
 */
package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionHandler implements Function0 {
    /** Selects which of the presenter callbacks this instance performs. */
    public final int variant;
    public final ReadingPresenter presenter;

    public ViewActionHandler(ReadingPresenter readingPresenter, int i) {
        this.variant = i;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 3, 4 and all unmatched numbers run identical bodies, so they behave the
        // same.
        int i = this.variant;
        if (i == 0) {
            ReadingPresenter readingPresenter = this.presenter;
            ReaderView readerView = (ReaderView) readingPresenter.view;
            if (readerView != null) {
                readerView.retry();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            ReadingPresenter readingPresenter2 = this.presenter;
            ReaderView readerView2 = (ReaderView) readingPresenter2.view;
            if (readerView2 != null) {
                readerView2.hideLoading();
            }
            return Unit.INSTANCE;
        } else if (i == 2) {
            // Runs whether or not a view is attached, unlike the other branches, which do nothing
            // without a view.
            this.presenter.debounceAction();
            return Unit.INSTANCE;
        } else if (i == 3) {
            ReadingPresenter readingPresenter3 = this.presenter;
            ReaderView readerView3 = (ReaderView) readingPresenter3.view;
            if (readerView3 != null) {
                readerView3.hideLoading();
            }
            return Unit.INSTANCE;
        } else if (i != 4) {
            ReadingPresenter readingPresenter4 = this.presenter;
            ReaderView readerView4 = (ReaderView) readingPresenter4.view;
            if (readerView4 != null) {
                readerView4.hideLoading();
            }
            return Unit.INSTANCE;
        } else {
            ReadingPresenter readingPresenter5 = this.presenter;
            ReaderView readerView5 = (ReaderView) readingPresenter5.view;
            if (readerView5 != null) {
                readerView5.hideLoading();
            }
            return Unit.INSTANCE;
        }
    }
}
