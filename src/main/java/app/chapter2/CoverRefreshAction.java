/*
 * Function0 callback on a StoryCoverPresenter. Mode 1 clears the busy flag, and mode 0 and every
 * other value hide the loading indicator when a view is attached.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverRefreshAction implements Function0<Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverRefreshAction(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                {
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
            }
            case 1: {
                {
                    {
                        StoryCoverPresenter this$0 = owner;
                        {
                            // Only the flag changes. StoryCoverCallback mode 3 installs this mode
                            // as its completion callback, so the flag drops once that request
                            // ends.
                            this$0.isBusy = false;
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            // Any mode other than 0 and 1 behaves exactly like mode 0.
            default: {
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
        }
    }
}
