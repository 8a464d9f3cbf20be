package app.common;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a request: takes the loaded value. kind picks the body; every kind here ends
 * the owner presenter's loading.
 */
public final class PresenterAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public PresenterAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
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
