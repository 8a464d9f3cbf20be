package storyactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.Question;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;

/**
 * Success callback of a question answer request on the JalleTor cover: the answer changed the
 * story's state, so the cover loads it again. kind is kept for the callers' index form.
 */
public final class QuestionResultLambda implements Function1<Object, Unit> {
    public final JalleTorPresenter presenter;
    public final Question question;
    public final int kind;

    public QuestionResultLambda(JalleTorPresenter presenter, Question question, int kind) {
        this.presenter = presenter;
        this.question = question;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        presenter.reload();
        return Unit.INSTANCE;
    }
}
