/*
 * No-argument callback that hides the loading indicator on the presenter's attached view. All
 * three cases run the same code, so the branch value does not change behaviour.
 */
package app.chapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverStoryViewCallback implements Function0 {
    public final int branch;
    public final StoryCoverPresenter presenter;
    public CoverStoryViewCallback(StoryCoverPresenter presenter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                // The view is read from the presenter at call time. If no view is attached when
                // the callback fires, the call is skipped rather than failing.
                StoryCoverActionView view = (StoryCoverActionView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverActionView view = (StoryCoverActionView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverActionView view = (StoryCoverActionView) this.presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
