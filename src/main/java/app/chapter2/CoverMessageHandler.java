/*
 * Function2 error callbacks on a StoryCoverPresenter, taking a code and a message. The three
 * branches differ in two ways: only mode 0 hides the loading indicator first, and only the default
 * branch stays silent for code 204. In every branch a code of 1 or 408 clears the selection and
 * other codes report the message. A missing view skips each view call.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

// Error callbacks of the story cover; codes 1 and 408 clear the selection instead of showing the message.
public final class CoverMessageHandler implements Function2<Integer /* errorCode */, String /* message */, Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverMessageHandler(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Integer errorCode, String message) {
        switch (mode) {
            case 0: {
                // The message is checked for null. The code is unboxed without a check, so it must
                // be non-null as well.
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            // Hidden first, before either outcome.
                            view.hideLoading();
                        }
                    }

                    {
                        if (!(errorCode.intValue() == 1 || errorCode == 408)) {
                            StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                            if (view != null) {
                                view.showMessage(message);
                            }
                        } else {
                            StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                            if (view != null) {
                                view.clearSelection();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        // Unlike mode 0, the loading indicator is left as it is.
                        if (!(errorCode.intValue() == 1 || errorCode == 408)) {
                            StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                            if (view != null) {
                                view.showMessage(message);
                            }
                        } else {
                            StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                            if (view != null) {
                                view.clearSelection();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Any mode other than 0 and 1 takes this branch.
            default: {
                Intrinsics.checkNotNullParameter(message, "message");
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        // Example: 204 neither shows nor clears anything, 500 shows the message,
                        // and 408 clears the selection.
                        if (!(errorCode.intValue() == 1 || errorCode == 408)) {
                            // Code 204 is not reported to the user.
                            if (errorCode.intValue() != 204) {
                                StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                                if (view != null) {
                                    view.showMessage(message);
                                }
                            }
                        } else {
                            StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                            if (view != null) {
                                view.clearSelection();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
