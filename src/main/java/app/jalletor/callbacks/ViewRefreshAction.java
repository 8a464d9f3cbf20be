/*
 * Hides the loading indicator of the story cover screen's view, as a no-argument callback. It is
 * used for completion handlers such as the one RestoreStatusCallback sets with selector 1. Both
 * branches behave the same, so any selector gives the same result.
 */
package app.jalletor.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class ViewRefreshAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryCoverPresenter f$0;

    public /* synthetic */ ViewRefreshAction(StoryCoverPresenter storyCoverPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoryCoverPresenter storyCoverPresenter;
        switch (this.$r8$classId) {
            case 0:
                // Skips the call when no view is attached, so the callback can run after the
                // screen has gone.
                JalleTorView jalleTorView = (JalleTorView) this.f$0.view;
                if (jalleTorView != null) {
                    jalleTorView.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                storyCoverPresenter = this.f$0;
                JalleTorView jalleTorView2 = (JalleTorView) storyCoverPresenter.view;
                if (jalleTorView2 != null) {
                    jalleTorView2.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
