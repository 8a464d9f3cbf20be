/*
 * A no-argument completion callback whose every branch does the same thing. It reads
 * presenter.view and hides loading only when a view is attached, then returns Unit.
 */
package app.story.cover;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

/** Hides the loading indicator once a request has finished. */
public final class CoverStoryRefreshHandler implements Function0 {
    public final int variant;
    public final StoryCoverPresenter presenter;

    public CoverStoryRefreshHandler(StoryCoverPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // All four branches are identical, so the variant a caller passes changes nothing. For
        // example, CoverStoryResultBuilder passes 1 and gets the same effect as 0 or any unknown
        // value.
        switch (this.variant) {
            case 0:
                StoryCoverView storyCoverView = (StoryCoverView) this.presenter.view;
                if (storyCoverView != null) {
                    storyCoverView.hideLoading();
                }
                return Unit.INSTANCE;
            case 1:
                StoryCoverView storyCoverView2 = (StoryCoverView) this.presenter.view;
                if (storyCoverView2 != null) {
                    storyCoverView2.hideLoading();
                }
                return Unit.INSTANCE;
            case 2:
                StoryCoverView storyCoverView3 = (StoryCoverView) this.presenter.view;
                if (storyCoverView3 != null) {
                    storyCoverView3.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                StoryCoverView storyCoverView4 = (StoryCoverView) this.presenter.view;
                if (storyCoverView4 != null) {
                    storyCoverView4.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
