/*
 * Function0 callback on a StoryCoverPresenter. Mode 0 clears the busy flag, and every other mode
 * hides the loading indicator when a view is attached.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverResetAction implements Function0<Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverResetAction(StoryCoverPresenter owner, int mode) {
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
            case 1: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            // Mode 2 shares mode 1's steps. StoryCoverCallback's default mode installs it as a
            // completion callback, so loading is hidden when that request ends.
            case 2:
            default: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
        }
    }
}
