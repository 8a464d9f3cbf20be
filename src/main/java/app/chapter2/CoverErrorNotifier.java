/*
 * Two-argument error callbacks for a StoryCoverPresenter that take an Integer status code and a
 * String message and report the outcome on the presenter's view. Status 1 or 408 clears the
 * selection, and any other status shows the message. Mode 1 and the default branch hide the
 * loading indicator first; mode 0 skips that step. presenter.view is read again before each call
 * and the call is skipped when it is null, so the callback can run with no view attached without
 * failing.
 */
package app.chapter2;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoverErrorNotifier implements Function2 {
    public final int mode;
    
    public final StoryCoverPresenter presenter;
    
    public CoverErrorNotifier(StoryCoverPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object o1, Object obj) {
        int mode = this.mode;
        switch (mode) {
            // Mode 0 leaves the loading indicator untouched and only routes the status.
            case 0:
                StoryCoverPresenter presenter = this.presenter;
                // The cast and unboxing throw NullPointerException for a null code and
                // ClassCastException for any other type.
                int statusCode = (Integer) o1;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                // Example: status 1 takes the else branch and clears the selection without showing
                // the text, while status 2 shows the message.
                if (statusCode != 1 && statusCode != 408) {
                    final StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                    if (view != null) {
                        view.showMessage(
                                message);
                    }
                }
                else {
                    final StoryCoverActionView view2 = (StoryCoverActionView) presenter.view;
                    if (view2 != null) {
                        view2.clearSelection();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                StoryCoverPresenter presenter2 = this.presenter;
                int statusCode2 = (Integer) o1;
                String message2 = (String) obj;
                Intrinsics.checkNotNullParameter(message2, "message");
                final StoryCoverActionView view3 = (StoryCoverActionView) presenter2.view;
                if (view3 != null) {
                    view3.hideLoading();
                }
                if (statusCode2 != 1 && statusCode2 != 408) {
                    final StoryCoverActionView view4 = (StoryCoverActionView) presenter2.view;
                    if (view4 != null) {
                        view4.showMessage(
                                message2);
                    }
                }
                else {
                    final StoryCoverActionView view5 = (StoryCoverActionView) presenter2.view;
                    if (view5 != null) {
                        view5.clearSelection();
                    }
                }
                return Unit.INSTANCE;
            // Mode 1 and this branch are identical, so every mode other than 0 hides loading
            // before routing the status.
            default:
                StoryCoverPresenter presenter3 = this.presenter;
                int statusCode3 = (Integer) o1;
                String message3 = (String) obj;
                Intrinsics.checkNotNullParameter(message3, "message");
                final StoryCoverActionView view6 = (StoryCoverActionView) presenter3.view;
                if (view6 != null) {
                    view6.hideLoading();
                }
                if (statusCode3 != 1 && statusCode3 != 408) {
                    final StoryCoverActionView view7 = (StoryCoverActionView) presenter3.view;
                    if (view7 != null) {
                        view7.showMessage(
                                message3);
                    }
                }
                else {
                    final StoryCoverActionView view8 = (StoryCoverActionView) presenter3.view;
                    if (view8 != null) {
                        view8.clearSelection();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
