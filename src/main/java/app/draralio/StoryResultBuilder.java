package app.draralio;

import app.model.ChapterAccess;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoryResultBuilder implements Function1 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ResultBuilder builder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new ChapterLoadLambda(this.presenter, 4);
                return Unit.INSTANCE;
            case 1:
                ResultBuilder builder1 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder1, "$this$result");
                builder1.onSuccess = new ReadingResultLambda(this.presenter, 2);
                builder1.onComplete = new FinishCallbackHandler(this.presenter, 1);
                return Unit.INSTANCE;
            case 2:
                ResultBuilder builder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder2, "$this$result");
                builder2.onSuccess = new BannerStoryHandler(this.presenter, 3);
                // LoadingDismissAction with id 1 only sets presenter.busy to false on completion,
                // and ErrorCallbackHandler with id 2 reports the error without hiding loading.
                builder2.onComplete = new LoadingDismissAction(this.presenter, 1);
                builder2.onError = new ErrorCallbackHandler(this.presenter, 2);
                return Unit.INSTANCE;
            case 3:
                // The ChapterAccess is checked for null first, and the view call is skipped when
                // no view is set.
                ChapterAccess readMethodsAndCurrency = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(readMethodsAndCurrency, "readMethodsAndCurrency");
                BranchReadingFinishView view = (BranchReadingFinishView) this.presenter.view;
                if (view != null) {
                    view.showReadMethodsAndCurrency(readMethodsAndCurrency);
                }
                return Unit.INSTANCE;
            default:
                ResultBuilder builder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder3, "$this$result");
                // Any id other than 0 to 3 lands here. ErrorCallbackHandler with id 3 sends codes
                // 1 and 408 to onNetworkFailure and other codes to showError.
                builder3.onSuccess = new ChapterLoadLambda(this.presenter, 5);
                builder3.onError = new ErrorCallbackHandler(this.presenter, 3);
                return Unit.INSTANCE;
        }
    }

    public StoryResultBuilder(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}
