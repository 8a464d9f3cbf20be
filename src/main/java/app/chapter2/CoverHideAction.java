/*
 * Function0 callback on a StoryCoverPresenter: mode 0 clears the busy flag and any other mode
 * hides the loading indicator.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverHideAction implements Function0<Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverHideAction(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                // Only the flag changes; the view is not touched.
                owner.isBusy = false;
                return Unit.INSTANCE;
            }
            default: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            // Skipped when no view is attached.
                            view.hideLoading();
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
