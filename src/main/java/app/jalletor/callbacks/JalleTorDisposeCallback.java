package app.jalletor.callbacks;

import mvp.BaseView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

// No-argument callbacks of StoryCoverPresenter, selected by kind.
public final class JalleTorDisposeCallback implements dj.a_2 {
    /**
     * 0 stops the gacha animation, 1 clears isLoading, and any other value hides loading.
     */
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorDisposeCallback(StoryCoverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // A null view is skipped, and a view that is not a StoryCoverNovelView throws
                    // ClassCastException.
                    StoryCoverNovelView view = (StoryCoverNovelView) this.presenter.view;
                    if (view != null) {
                        view.stopGachaAnimation();
                    }
                    return qi.x_2.a;
                }
            case 1:
                this.presenter.isLoading = false;
                return qi.x_2.a;
            default:
                {
                    BaseView view = (StoryCoverNovelView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return qi.x_2.a;
                }
        }
    }
}
