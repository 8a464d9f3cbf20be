package app.peep.reader;

import result.ResultBuilder;

/**
 * Kind 0 sets ChapterPreloadAction kind 0 as the success handler. Otherwise, on a Long tick, it
 * asks the view to click the peep button if enabled.
 */
public final class ViewCallbackAction implements dj.l_2 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public ViewCallbackAction(ChapterViewerPresenter presenter, int kind) {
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
                builder.onSuccess = new ChapterPreloadAction(presenter, 0);
                return qi.x_2.a;
            }
            default: {
                Long tick = (Long)arg;
                ChapterViewerView view = (ChapterViewerView)presenter.view;
                // Nothing happens when the view is null, so a tick after detach is harmless.
                if(view != null) {
                    view.clickBtnPeepIfEnabled();
                }
                return qi.x_2.a;
            }
        }
    }
}
