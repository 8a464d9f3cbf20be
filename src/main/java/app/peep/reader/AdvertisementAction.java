/*
 * Runs one of four reader steps, picked by kind, each returning Unit. Kind 0 sets a
 * ResultBuilder's success step to ChapterListAction kind 2, which caches a list under the current
 * chapter. Kind 1 stores the received advertisement on the presenter, and kind 2, on a Long tick,
 * finishes typing of the newest balloon. Any other kind clears the presenter's transitioning flag.
 */
package app.peep.reader;

import java.util.ArrayList;

import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import kotlin.Unit;
import reader.ResultHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisementAction implements Function1 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public AdvertisementAction(ChapterViewerPresenter presenter, int kind) {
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
                builder.onSuccess = new ChapterListAction(presenter, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((DetailAdvertisement)arg), "it");
                presenter.advertisement = (DetailAdvertisement)arg;
                return Unit.INSTANCE;
            }
            case 2: {
                Long tick = (Long)arg;
                // Needs at least one balloon; with none, -1 is recorded and get(-1) throws.
                presenter.typingBalloonIndices.add(Integer.valueOf(presenter.balloons.size() - 1));
                ArrayList<ChapterBalloon> balloons = presenter.balloons;
                balloons.get(balloons.size() - 1).status = "";
                ResultHandler view = (ResultHandler)presenter.view;
                // With no view, only the presenter state changes.
                if(view != null) {
                    view.onTypingFinished();
                }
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
