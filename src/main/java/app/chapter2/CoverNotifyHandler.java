/*
 * Function2 error callback on a StoryCoverPresenter, taking a code and a message. Every mode
 * clears the view's selection for codes 1 and 408 and shows the message for all other codes. Mode
 * 2 and any unlisted mode hide the loading indicator first; modes 0 and 1 leave it alone.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverNotifyHandler implements Function2<Integer /* errorCode */, String /* message */, Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverNotifyHandler(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Integer errorCode, String message) {
        switch (mode) {
            case 0: {
                // The message is checked for null, and the code is unboxed without a check, so
                // both must be non-null.
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;

                    // For example, 1 or 408 clears the selection, while 500 shows the message
                    // text.
                    if (!(errorCode.intValue() == 1 || errorCode == 408)) {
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
            // Same steps as mode 0.
            case 1: {
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;

                    if (!(errorCode.intValue() == 1 || errorCode == 408)) {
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
            // Mode 2 shares the default branch; StoryCoverCallback's default mode installs it as
            // the error handler.
            case 2:
            default: {
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            // Loading is hidden before the code is examined.
                            view.hideLoading();
                        }
                    }

                    if (!(errorCode.intValue() == 1 || errorCode == 408)) {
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
