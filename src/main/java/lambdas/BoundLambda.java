package lambdas;

import app.chapter.TextPresenter;
import app.mvp.View2;
import app.storylist.StoryListPresenter;
import app.storylist.StoryListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter;

/**
 * A request callback bound to a target and one captured value, picked by kind. It serves as a
 * success callback (one argument) or a failure callback (code, message).
 * Kind 2: the bulk purchase went through, so the selection summary is counted again.
 * Kind 11: a text request failed; the server's message is shown on the reader.
 * Kind 17: the story was loaded; it becomes the list's selected story and is shown.
 */
public final class BoundLambda implements Function1<Object, Unit>, Function2<Object, Object, Unit> {
    public final Object target;
    public final Object value;
    public final int kind;

    public BoundLambda(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            case 2:
                {
                    ((BulkPurchasePresenter) target).updateSummary();
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryListPresenter presenter = (StoryListPresenter) target;
                    Story story = (Story) value;
                    presenter.selectedStory = story;
                    StoryListView view = presenter.view;
                    if (view != null) {
                        view.showStory(story);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Unit invoke(Object code, Object message) {
        TextPresenter presenter = (TextPresenter) target;
        View2 view = (View2) presenter.view;
        if (view != null) {
            view.showMessage((String) message);
        }
        return Unit.INSTANCE;
    }
}
