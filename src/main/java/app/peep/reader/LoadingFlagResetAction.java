/*
 * Kind 0 sets a ResultBuilder's success step to QuestionListAction kind 1, which stores received
 * questions on the presenter. Any other kind clears the presenter's transitioning flag when its
 * Long tick arrives.
 */
package app.peep.reader;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingFlagResetAction implements Function1 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public LoadingFlagResetAction(ChapterViewerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        ChapterViewerPresenter presenter = this.presenter;
        switch(this.kind) {
            case 0: {
                ResultBuilder builder = (ResultBuilder)arg;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Kind 1 reaches QuestionListAction's default branch.
                builder.onSuccess = new QuestionListAction(presenter, 1);
                return Unit.INSTANCE;
            }
            default: {
                Long tick = (Long)arg;
                presenter.transitioning = false;
                return Unit.INSTANCE;
            }
        }
    }
}
