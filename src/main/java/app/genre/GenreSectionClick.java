package app.genre;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a choice request: holds the owner presenter, the index of the picked choice
 * and the choice. The answer ends the owner presenter's loading.
 */
public final class GenreSectionClick implements Function1<Object, Unit> {
    public final Object target;
    public final int index;
    public final Object choice;

    public GenreSectionClick(Object target, int index, Object choice) {
        this.target = target;
        this.index = index;
        this.choice = choice;
    }

    @Override
    public Unit invoke(Object result) {
        BasePresenter presenter = (BasePresenter) target;
        View2 view = (View2) presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
