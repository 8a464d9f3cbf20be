package branch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;

/**
 * Failure callback of a chapter request on the JalleTor cover (error code, message): the cover
 * offers its retry state again. kind is kept for the callers' index form.
 */
public final class ChapterErrorLambda implements Function2<Object, Object, Unit> {
    public final JalleTorPresenter presenter;
    public final int kind;

    public ChapterErrorLambda(JalleTorPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object code, Object message) {
        presenter.retryLoad();
        return Unit.INSTANCE;
    }
}
