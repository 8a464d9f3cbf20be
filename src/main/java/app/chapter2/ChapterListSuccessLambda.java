package app.chapter2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.ChapterListItem;

/**
 * Success callback of a chapter list request; kind picks the body. Kind 0: the chapters of the
 * presenter's story were loaded and are shown (no reading progress comes with them).
 */
public final class ChapterListSuccessLambda implements Function1<Object, Unit> {
    public final ChapterListPresenter presenter;
    public final int kind;

    public ChapterListSuccessLambda(ChapterListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object result) {
        switch (kind) {
            default: {
                presenter.onStoryLoaded(presenter.story, (List<ChapterListItem>) result, null);
                return Unit.INSTANCE;
            }
        }
    }
}
