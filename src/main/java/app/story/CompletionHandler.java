package app.story;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion callback of a request. kind picks the body; every kind here ends the owner
 * presenter's loading.
 */
public final class CompletionHandler implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public CompletionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            default: {
                BasePresenter presenter = (BasePresenter) target;
                View2 view = (View2) presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
