package app.peep.reader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;

/**
 * Results the chat reader loads, picked by kind. Kind 0 gets the chapter's advertisement; any other
 * kind gets the story's chapter list, which the choice of the chapter to go on with offers.
 */
public final class ObserverAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final int kind;

    public ObserverAction(ChapterViewerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        if (kind == 0) {
            presenter.advertisement = (DetailAdvertisement) value;
        } else {
            // The same list instance is kept, so the dialog built from it sees the new chapters.
            presenter.getPendingChoices().clear();
            presenter.getPendingChoices().addAll((List<ChapterListItem>) value);
        }
        return Unit.INSTANCE;
    }
}
