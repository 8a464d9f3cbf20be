package app.peep.callback;

import app.chapter.TextPresenter;
import app.mvp.View2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a text request of the reader: the captured text is shown to the reader as
 * the request's confirmation. kind is kept for the callers' index form.
 */
public final class TextActionHandler implements Function1<Object, Unit> {
    public final TextPresenter presenter;
    public final String text;
    public final int kind;

    public TextActionHandler(TextPresenter presenter, String text, int kind) {
        this.presenter = presenter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        View2 view = (View2) presenter.view;
        if (view != null) {
            view.showMessage(text);
        }
        return Unit.INSTANCE;
    }
}
