package app.callbacks;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a user request, made with the request's builder. kind picks the body; every
 * kind here ends the owner presenter's loading.
 */
public final class UserHandler implements Function1<Object, Unit> {
    public final Object target;
    public final Object builder;
    public final int kind;

    public UserHandler(Object target, Object builder, int kind) {
        this.target = target;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object user) {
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
