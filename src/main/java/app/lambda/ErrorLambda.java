package app.lambda;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.View2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback of a request (code, message). Kind 2 serves the bulk purchase presenter's story
 * request, kind 25 the reading finish presenter's chapter request: loading is hidden, a network
 * failure (code 1 or 408) shows the network error and any other code shows the message.
 */
public final class ErrorLambda implements Function2 {
    public final int kind;
    public final BasePresenter presenter;

    public ErrorLambda(BasePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int code = ((Integer) obj).intValue();
        String message = (String) obj2;
        Intrinsics.checkNotNullParameter(message, "message");
        View2 view = this.presenter.view;
        if (view != null) {
            view.hideLoading();
            if ((code == 1 || code == 408) && view instanceof BaseView) {
                ((BaseView) view).showNetworkError();
            } else {
                view.showMessage(message);
            }
        }
        return Unit.INSTANCE;
    }
}
