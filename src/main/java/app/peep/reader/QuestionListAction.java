/*
 * Kind 0 sets a ResultBuilder's success step to ChapterListAction kind 1, which replaces the
 * presenter's items. Any other kind stores a received ArrayList as the presenter's questions.
 */
package app.peep.reader;

import java.util.ArrayList;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionListAction implements Function1 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public QuestionListAction(ChapterViewerPresenter presenter, int kind) {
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
                builder.onSuccess = new ChapterListAction(presenter, 1);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(((ArrayList)arg), "it");
                // Assigned by reference, so later changes to the caller's list show in
                // presenter.questions.
                presenter.questions = ((ArrayList)arg);
                return Unit.INSTANCE;
            }
        }
    }
}
