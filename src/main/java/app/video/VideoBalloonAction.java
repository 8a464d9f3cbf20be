package app.video;

import app.peep.reader.ChapterViewerPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reader.ResultHandler;
import vn.braronex.app.peep.api.entity.ChapterBalloon;

/**
 * The pause before a video balloon is over (a timer tick): the balloon is shown and its video
 * opens full screen.
 */
public final class VideoBalloonAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final ChapterBalloon balloon;
    public final int kind;

    public VideoBalloonAction(ChapterViewerPresenter presenter, ChapterBalloon balloon, int kind) {
        this.presenter = presenter;
        this.balloon = balloon;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object tick) {
        presenter.appendBalloon(balloon);
        ResultHandler view = presenter.view;
        if (view != null) {
            view.openVideo(balloon);
        }
        return Unit.INSTANCE;
    }
}
