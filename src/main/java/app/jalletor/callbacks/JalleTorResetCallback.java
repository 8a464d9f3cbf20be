/*
 * Whatever kind it was built with, calling it with no argument sets isLoading to false on its
 * StoryCoverPresenter and returns Unit.
 */
package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears the loading flag of StoryCoverPresenter.
public final class JalleTorResetCallback implements Function0 {
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorResetCallback(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so the kind passed at construction does not change the
        // result.
        switch (kind) {
            case 0:
                presenter.isLoading = false;
                return Unit.INSTANCE;
            default:
                presenter.isLoading = false;
                return Unit.INSTANCE;
        }
    }
}
