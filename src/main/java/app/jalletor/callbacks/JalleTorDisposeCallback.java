/*
 * Calling it with no argument runs one of three actions for its StoryCoverPresenter. Kind 0 stops
 * the gacha animation on the view, kind 1 clears the presenter's isLoading flag, and any other
 * kind hides loading on the view. Each call returns Unit.
 */
package app.jalletor.callbacks;

import app.mvp.BaseView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callbacks of StoryCoverPresenter, selected by kind.
public final class JalleTorDisposeCallback implements Function0 {
    /**
     * Kinds 0 and 1 have their own branches. Every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorDisposeCallback(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The view is cast to JalleTorView before the null check. A null view passes
                    // the cast, so a detached screen makes this branch do nothing.
                    JalleTorView view = (JalleTorView) this.presenter.view;
                    if (view != null) {
                        view.stopGachaAnimation();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                this.presenter.isLoading = false;
                return Unit.INSTANCE;
            default:
                {
                    // As in kind 0, a null view skips hideLoading.
                    BaseView view = (JalleTorView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
