package storycover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

/**
 * Completion callback of a story cover's request; kind picks the body. Kind 2: the status of a
 * novel chapter has been answered, whatever the outcome, so the cover stops loading.
 */
public final class CoverCompleteNotifier implements Function0<Unit> {
    public final StoryCoverPresenter presenter;
    public final int kind;

    public CoverCompleteNotifier(StoryCoverPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            default: {
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
