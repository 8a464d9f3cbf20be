/*
 * No-argument presenter callbacks picked by the id given at construction. Ids 0 and 1 hide the
 * view's loading indicator when a view is attached. Any other id clears the presenter's
 * isRequesting flag. Each returns Unit.
 */
package app.chapter.actions;

import app.mvp.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NovelFinishAction implements Function0 {
    public final int id;
    public final NovelReadingPresenter presenter;

    public NovelFinishAction(NovelReadingPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Only the flag is reset here, and the view is not touched.
                this.presenter.isRequesting = false;
                return Unit.INSTANCE;
        }
    }
}
