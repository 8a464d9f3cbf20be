package app.peep.reader;

import result.ResultBuilder;

/**
 * Kind 0 sets QuestionListAction kind 1 as the success handler. Any other kind runs on a Long tick
 * and clears the transitioning flag.
 */
public final class LoadingFlagResetAction implements dj.l_2 {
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
                ej.i_2.f(builder, "$this$result");
                builder.onSuccess = new QuestionListAction(presenter, 1);
                return qi.x_2.a;
            }
            default: {
                Long tick = (Long)arg;
                // The tick value is unused; only the firing matters.
                presenter.transitioning = false;
                return qi.x_2.a;
            }
        }
    }
}
