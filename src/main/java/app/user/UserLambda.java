package app.user;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error-code callback of a request made for a user: takes the failure code. kind picks the body;
 * every kind here ends the owner presenter's loading.
 */
public final class UserLambda implements Function1<Object, Unit> {
    public final Object target;
    public final Object user;
    public final int kind;

    public UserLambda(Object target, Object user, int kind) {
        this.target = target;
        this.user = user;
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
