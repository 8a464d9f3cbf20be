/*
 * Function2 error callback on a StoryCoverPresenter that takes an error code and a message. In
 * both branches it hides the loading indicator first. Codes 1 and 408 then clear the view's
 * selection, and every other code shows the message. Each view call is skipped when no view is
 * attached.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverErrorHandler2 implements Function2<Integer /* errCode */, String /* message */, Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverErrorHandler2(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Integer errCode, String message) {
        switch (mode) {
            case 0: {
                // The message must be non-null. errCode is unboxed below without a null check, so
                // it must be non-null too.
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            // Loading is hidden for every code before the code is examined.
                            view.hideLoading();
                        }
                    }

                    // errCode == 408 unboxes the Integer and compares numerically. For example,
                    // 500 shows the message, while 1 or 408 clears the selection and shows
                    // nothing.
                    if (!(errCode.intValue() == 1 || errCode == 408)) {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.clearSelection();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Every mode other than 0 lands here and runs the same steps as mode 0.
            default: {
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    if (!(errCode.intValue() == 1 || errCode == 408)) {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.clearSelection();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
