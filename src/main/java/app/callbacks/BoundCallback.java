package app.callbacks;

import app.chapter2.ChapterListPresenter;
import app.mvp.View2;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Error callback holding a presenter and a value bound to it; kind picks the body. Kind 23: the
 * chapters of a story could not be loaded. A story without chapters (404) is shown with an empty
 * list; any other failure ends the loading, and shows its message unless it is no connection (1)
 * or a timeout (408).
 */
public final class BoundCallback implements Function2<Object, Object, Unit> {
    public final Object target;
    public final Object value;
    public final int kind;

    public BoundCallback(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object code, Object message) {
        switch (kind) {
            default: {
                ChapterListPresenter presenter = (ChapterListPresenter) target;
                Story story = (Story) value;
                int status = (Integer) code;
                if (status == 404) {
                    presenter.onStoryLoaded(story, new ArrayList<>(), null);
                    return Unit.INSTANCE;
                }
                View2 view = (View2) presenter.view;
                if (view != null) {
                    view.hideLoading();
                    if (status != 1 && status != 408) {
                        view.showMessage((String) message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
