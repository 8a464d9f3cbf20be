package handlers;

import app.dialog.CodeInputPresenter;
import app.dialog.CodeInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a request; kind picks the body. Kind 27: the code input request succeeded,
 * so the dialog stops loading.
 */
public final class SuccessHandler implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public SuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        switch (kind) {
            default: {
                CodeInputPresenter presenter = (CodeInputPresenter) target;
                CodeInputView view = presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
