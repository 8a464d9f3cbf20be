package errors;

import app.peep.callback.StoryPresenter;
import app.peep.callback.StoryView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Failure callback of the story loading screen (error code, message): loading stops and the
 * message is shown. kind is kept for the callers' index form.
 */
public final class StoryErrorLambda implements Function2<Object, Object, Unit> {
    public final StoryPresenter presenter;
    public final int kind;

    public StoryErrorLambda(StoryPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object code, Object message) {
        StoryView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.showMessage((String) message);
        }
        return Unit.INSTANCE;
    }
}
