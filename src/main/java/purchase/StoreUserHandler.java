package purchase;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a store request made for a user: takes the loaded value. kind picks the
 * body; every kind here ends the owner presenter's loading.
 */
public final class StoreUserHandler implements Function1<Object, Unit> {
    public final Object target;
    public final Object user;
    public final int kind;

    public StoreUserHandler(Object target, Object user, int kind) {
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
