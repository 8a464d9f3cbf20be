/*
 * Zero-argument callback on one presenter: id 0 clears the busy flag, and every other id hides the
 * loading indicator when a view is attached.
 */
package app.story.cover;

import kotlin.jvm.functions.Function0;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class FlagResetCallback implements Function0 {
    public final int caseId;
    public final StoryCoverPresenter cover;

    public FlagResetCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Only the flag changes; this branch does not touch the view.
                this.cover.busy = false;
                return Unit.INSTANCE;
            default: {
                View2 loadingView = (StoryCoverView) this.cover.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
