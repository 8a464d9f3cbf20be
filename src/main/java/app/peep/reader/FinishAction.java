package app.peep.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chapter's end has been shown (a timer tick): the position is kept as read to the end.
 */
public final class FinishAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final int kind;

    public FinishAction(ChapterViewerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object tick) {
        presenter.saveReadPosition(null, true);
        return Unit.INSTANCE;
    }
}
