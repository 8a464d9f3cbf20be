package app.peep.reader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reader.ResultHandler;
import vn.braronex.app.peep.api.entity.ChapterBalloon;

/**
 * Steps of the chat reader, picked by kind. Kind 0 gets the sound urls of the next balloon group
 * and gives them the free music slots; kind 2 (a timer tick) ends the typing of the last balloon
 * shown; any other kind (a timer tick) ends the pause after a tap.
 */
public final class PresenterAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final int kind;

    public PresenterAction(ChapterViewerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                presenter.updateQueue((List<String>) value, false);
                break;
            case 2: {
                // The typing balloon is the last one shown; its index is kept so a chapter shown
                // again types it once more.
                ArrayList<ChapterBalloon> balloons = presenter.balloons;
                presenter.typingBalloonIndices.add(balloons.size() - 1);
                balloons.get(balloons.size() - 1).status = "";
                ResultHandler view = presenter.view;
                if (view != null) {
                    view.onTypingFinished();
                }
                break;
            }
            default:
                presenter.transitioning = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
