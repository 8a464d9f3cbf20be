/*
 * Configures request callbacks for HomePresenter by caseIndex. Cases 0 and 1 fill a
 * ResultBuilder's handlers, and any other index is itself the error-code handler that case 1
 * installs. The owner presenter and the boolean flag pass unchanged into every callback created
 * here.
 */
package app.callback2;

import app.callbacks.PurchaseRecommendCallback;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultBuilderLambda implements Function1 {
    public final int caseIndex;
    public final HomePresenter owner;
    public final boolean flag;

    public ResultBuilderLambda(HomePresenter homePresenter, boolean autoSwitch, int index) {
        this.caseIndex = index;
        this.owner = homePresenter;
        this.flag = autoSwitch;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg) {
        switch (this.caseIndex) {
            case 0:
                HomePresenter presenter = this.owner;
                boolean autoSwitch = this.flag;
                ResultBuilder result = (ResultBuilder) arg;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Only a success handler is set in this case. No error-code handler is attached.
                result.onSuccess = new ChoiceCallback(presenter, autoSwitch, 0);
                return Unit.INSTANCE;
            case 1:
                HomePresenter presenter2 = this.owner;
                boolean autoSwitch2 = this.flag;
                ResultBuilder builder = (ResultBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new PurchaseRecommendCallback(builder, presenter2, autoSwitch2, 1);
                // The error handler is a new instance with index 2. That index lands in the
                // default branch, carrying the same presenter and flag.
                builder.onErrorCode = new ResultBuilderLambda(presenter2, autoSwitch2, 2);
                return Unit.INSTANCE;
            default:
                HomePresenter presenter3 = this.owner;
                boolean autoSwitch3 = this.flag;
                // On any error code, whatever its value, the recommendation view is asked to
                // close, and the home contents load continues with the same flag.
                int statusCode = ((Integer) arg).intValue();
                HomeView view = presenter3.view;
                if (view != null) {
                    view.requestCloseRecommend();
                }
                presenter3.onHomeContentsLoaded(autoSwitch3);
                return Unit.INSTANCE;
        }
    }
}
