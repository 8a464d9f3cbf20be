/*
 * Kind 0 sets a ResultBuilder's success step to ChapterPreloadAction kind 0, which preloads a
 * chapter's images. Kind 1 passes a received list to the presenter's setCharacters, and any other
 * kind, on a Long tick, asks the view to run clickBtnPeepIfEnabled.
 */
package app.peep.reader;

import app.result.ResultBuilder;
import kotlin.Unit;
import reader.ResultHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewCallbackAction implements Function1 {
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
                // Throws NullPointerException on a null builder before anything is set.
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new ChapterPreloadAction(presenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // The story's characters, which the profile of a character balloon shows.
                presenter.setCharacters((java.util.ArrayList)arg);
                return Unit.INSTANCE;
            }
            default: {
                Long tick = (Long)arg;
                ResultHandler view = (ResultHandler)presenter.view;
                // With no view, the tick does nothing.
                if(view != null) {
                    view.clickBtnPeepIfEnabled();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
