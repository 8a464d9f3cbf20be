package branch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;

/**
 * Completion callback of a chapter request on the JalleTor cover: the cover's timer state is
 * brought up to date once the request ended. kind is kept for the callers' index form.
 */
public final class ChapterFinishLambda implements Function0<Unit> {
    public final JalleTorPresenter presenter;
    public final int kind;

    public ChapterFinishLambda(JalleTorPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        presenter.updateTimerState();
        return Unit.INSTANCE;
    }
}
