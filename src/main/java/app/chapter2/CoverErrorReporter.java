/*
 * Two-argument error callbacks for a StoryCoverPresenter that take an Integer status code and a
 * String message. Status 1 or 408 clears the view's selection, and any other status shows the
 * message. Only mode 0 hides the loading indicator first; mode 1 and the default branch skip it.
 * Each view call is guarded by a fresh null check on presenter.view.
 */
package app.chapter2;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoverErrorReporter implements Function2 {
    public final int mode;
    
    public final StoryCoverPresenter presenter;
    
    public CoverErrorReporter(StoryCoverPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object o1, Object obj) {
        int mode = this.mode;
        switch (mode) {
            // This is the one mode here that calls hideLoading before routing the status.
            case 0:
                StoryCoverPresenter presenter0 = this.presenter;
                int statusCode0 = (Integer) o1;
                String message0 = (String) obj;
                Intrinsics.checkNotNullParameter(message0, "message");
                final StoryCoverActionView view5 = (StoryCoverActionView) presenter0.view;
                if (view5 != null) {
                    view5.hideLoading();
                }
                // Example: status 408 clears the selection without showing the message, while
                // status 2 displays the message.
                if (statusCode0 != 1 && statusCode0 != 408) {
                    final StoryCoverActionView view6 = (StoryCoverActionView) presenter0.view;
                    if (view6 != null) {
                        view6.showMessage(message0);
                    }
                }
                else {
                    final StoryCoverActionView view7 = (StoryCoverActionView) presenter0.view;
                    if (view7 != null) {
                        view7.clearSelection();
                    }
                }
                return Unit.INSTANCE;
            // Mode 1 does not hide loading, so any loading indicator stays visible whatever the
            // status.
            case 1:
                StoryCoverPresenter presenter = this.presenter;
                int statusCode = (Integer) o1;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "message");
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
            // The default branch behaves exactly like mode 1, so every mode above 1 follows the
            // same path.
            default:
                StoryCoverPresenter presenter2 = this.presenter;
                int statusCode2 = (Integer) o1;
                String message2 = (String) obj;
                Intrinsics.checkNotNullParameter(message2, "message");
                if (statusCode2 != 1 && statusCode2 != 408) {
                    StoryCoverActionView view3 = (StoryCoverActionView) presenter2.view;
                    if (view3 != null) {
                        view3.showMessage(message2);
                    }
                }
                else {
                    StoryCoverActionView view4 = (StoryCoverActionView) presenter2.view;
                    if (view4 != null) {
                        view4.clearSelection();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
