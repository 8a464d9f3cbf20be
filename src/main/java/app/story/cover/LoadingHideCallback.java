/*
 * Zero-argument callback that hides the loading indicator of one presenter's view. Every id runs
 * exactly the same code. ChapterLoadHandler registers id 0 as a completion handler.
 */
package app.story.cover;

import kotlin.jvm.functions.Function0;
import app.mvp.View2;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class LoadingHideCallback implements Function0 {
    public final int caseId;
    public final StoryCoverPresenter cover;

    public LoadingHideCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // The view is read at call time; when it is null because none is attached, nothing
                // happens.
                View2 loadingView = (StoryCoverView) this.cover.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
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
