package app.jalletor.callbacks;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Error callback of a request: takes the code and the message. kind picks the body; every kind
 * here ends the owner presenter's loading, and a failure other than no connection (1) or a timeout
 * (408) shows its message.
 */
public final class ChapterListErrorCallback implements Function2<Object, Object, Unit> {
    public final Object target;
    public final int kind;

    public ChapterListErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object code, Object message) {
        switch (kind) {
            default: {
                BasePresenter presenter = (BasePresenter) target;
                View2 view = (View2) presenter.view;
                if (view != null) {
                    view.hideLoading();
                    int status = (Integer) code;
                    if (status != 1 && status != 408) {
                        view.showMessage((String) message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
