package app.comment.actions;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a request made with a flag: takes the loaded value. kind picks the body;
 * every kind here ends the owner presenter's loading.
 */
public final class CommentActionCallback implements Function1<Object, Unit> {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public CommentActionCallback(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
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
