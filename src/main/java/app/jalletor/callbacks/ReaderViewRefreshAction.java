/*
 * Hides the loading indicator of the reader view owned by a StoryCoverPresenter2, as a no-argument
 * callback. Both selector branches do the same thing, so the int passed in does not change the
 * result.
 */
package app.jalletor.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

public final class ReaderViewRefreshAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryCoverPresenter2 f$0;

    public /* synthetic */ ReaderViewRefreshAction(StoryCoverPresenter2 storyCoverPresenter2, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // A null view means no screen is attached; the call then does nothing and still
                // returns Unit.
                ReaderView readerView = (ReaderView) this.f$0.view;
                if (readerView != null) {
                    readerView.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                ReaderView readerView2 = (ReaderView) this.f$0.view;
                if (readerView2 != null) {
                    readerView2.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
