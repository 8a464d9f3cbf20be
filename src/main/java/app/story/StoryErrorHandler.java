package app.story;

import app.draralio.BranchReadingFinishView;
import app.draralio.ReadingScreenPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback (code, message) of ReadingScreenPresenter's requests. Kind 9 ends the request for
 * the Instagram share images: loading is hidden, then a network failure (code 1 or 408) goes to
 * onNetworkFailure and any other code shows the message.
 */
public final class StoryErrorHandler implements Function2 {
    public final int kind;
    public final ReadingScreenPresenter presenter;

    public StoryErrorHandler(ReadingScreenPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int code = ((Integer) obj).intValue();
        String message = (String) obj2;
        Intrinsics.checkNotNullParameter(message, "message");
        BranchReadingFinishView view = (BranchReadingFinishView) this.presenter.view;
        if (view != null) {
            view.hideLoading();
            if (code == 1 || code == 408) {
                view.onNetworkFailure();
            } else {
                view.showError(message);
            }
        }
        return Unit.INSTANCE;
    }
}
