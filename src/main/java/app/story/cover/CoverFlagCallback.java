/*
 * Zero-argument callback bound to one presenter; depending on caseId it either hides the loading
 * indicator or clears the busy flag. Ids 1 and 2 clear the flag, while id 0, id 3 and every other
 * id hide loading.
 */
package app.story.cover;

import kotlin.jvm.functions.Function0;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class CoverFlagCallback implements Function0 {
    public final int caseId;
    public final StoryCoverPresenter cover;

    public CoverFlagCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // A null view means none is attached, so the hide is skipped without error.
                View2 loadingView = (StoryCoverView) this.cover.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Ids 1 and 2 behave the same; ResultBinder registers them as completion handlers.
                this.cover.busy = false;
                return Unit.INSTANCE;
            case 2:
                this.cover.busy = false;
                return Unit.INSTANCE;
            case 3: {
                View2 loadingView = (StoryCoverView) this.cover.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                return Unit.INSTANCE;
            }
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
