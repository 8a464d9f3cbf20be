/*
 * Two-argument error callbacks for a StoryCoverPresenter that take an Integer status code and a
 * String message. Every mode routes the code the same way: status 1 or 408 clears the view's
 * selection, and any other status shows the message. Modes 0 and 1 first hide the loading
 * indicator, while the default branch leaves it as it is. Each view call re-reads presenter.view
 * and is skipped when that is null, so with no view attached the callback does nothing and still
 * returns Unit.
 */
package app.chapter2;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoverErrorHandler implements Function2 {
    public final int mode;
    
    public final StoryCoverPresenter presenter;
    
    public CoverErrorHandler(StoryCoverPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o1, Object obj) {
        int mode2 = this.mode;
        switch (mode2) {
            case 0:
                StoryCoverPresenter presenter = this.presenter;
                // Unboxing throws for a null or non-Integer code, and checkNotNullParameter throws
                // for a null message, both before the view is touched.
                int statusCode = (Integer) o1;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                final StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                // Loading is hidden first, so the indicator goes away whichever branch follows.
                if (view != null) {
                    view.hideLoading();
                }
                // Example: 408 fails both inequalities and goes to clearSelection, while 2 passes
                // both and shows the message.
                if (statusCode != 1 && statusCode != 408) {
                    final StoryCoverActionView view2 = (StoryCoverActionView) presenter.view;
                    if (view2 != null) {
                        view2.showMessage(
                                message);
                    }
                }
                else {
                    final StoryCoverActionView view3 = (StoryCoverActionView) presenter.view;
                    if (view3 != null) {
                        view3.clearSelection();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                StoryCoverPresenter presenter2 = this.presenter;
                int statusCode2 = (Integer) o1;
                String message2 = (String) obj;
                Intrinsics.checkNotNullParameter(message2, "message");
                final StoryCoverActionView view9 = (StoryCoverActionView) presenter2.view;
                if (view9 != null) {
                    view9.hideLoading();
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
            // Unlike modes 0 and 1, this branch never calls hideLoading, so any loading indicator
            // stays visible.
            default:
                StoryCoverPresenter presenter3 = this.presenter;
                int statusCode3 = (Integer) o1;
                String message3 = (String) obj;
                Intrinsics.checkNotNullParameter(message3, "message");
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
