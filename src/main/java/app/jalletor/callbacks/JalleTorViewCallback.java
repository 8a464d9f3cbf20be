/*
 * Called with no argument, it reloads its StoryCoverPresenter for kind 0. For any other kind it
 * hides loading on the presenter's view, doing nothing when no view is attached.
 */
package app.jalletor.callbacks;

import app.mvp.BaseView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callbacks of StoryCoverPresenter, selected by kind.
public final class JalleTorViewCallback implements Function0 {
    /**
     * Only 0 reloads. Every other value hides loading.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorViewCallback(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.presenter.reload();
                return Unit.INSTANCE;
            default:
                {
                    // A null view passes the cast to JalleTorView and is skipped. A non-null view
                    // of another type throws ClassCastException.
                    BaseView view = (JalleTorView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
