package app.jalletor.callbacks;

import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

// Clears the loading flag of StoryCoverPresenter.
public final class JalleTorResetCallback implements dj.a_2 {
    /**
     * Both kinds clear isLoading, so kind has no effect on behaviour.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorResetCallback(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                presenter.isLoading = false;
                return qi.x_2.a;
            default:
                presenter.isLoading = false;
                return qi.x_2.a;
        }
    }
}
