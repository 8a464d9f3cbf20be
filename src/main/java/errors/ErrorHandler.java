package errors;

import app.dialog.CodeInputPresenter;
import app.dialog.CodeInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Failure callback of a request; kind picks the body. Kind 6: the code input request failed, so the
 * dialog stops loading and reports the code as invalid.
 */
public final class ErrorHandler implements Function2<Object, Object, Unit> {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object code, Object message) {
        switch (kind) {
            default: {
                CodeInputPresenter presenter = (CodeInputPresenter) target;
                CodeInputView view = presenter.view;
                if (view != null) {
                    view.hideLoading();
                    view.showInvalidCode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
