/*
 * Fills in a ResultBuilder's success, completion and error handlers, all bound to the same
 * presenter, and picks the set by caseId. Ids 0 and 1 use the same handler classes and differ only
 * in the ids passed to them. Every other id uses the status, refresh and story-error handler
 * classes instead.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.result.ResultBuilder;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class ResultBinder implements Function1 {
    public final int caseId;
    public final StoryCoverPresenter cover;

    public ResultBinder(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                // A null builder throws here, before any handler is assigned.
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new CoverShowHandler(this.cover, 3);
                // On completion the busy flag is cleared. On error, code 1 or 408 goes to
                // dismissProgress and other codes go to showMessage, without hiding loading.
                resultBuilder2.onComplete = new CoverFlagCallback(this.cover, 1);
                resultBuilder2.onError = new ErrorDispatcherB(this.cover, 1);
                return Unit.INSTANCE;
            case 1:
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                resultBuilder3.onSuccess = new CoverShowHandler(this.cover, 4);
                resultBuilder3.onComplete = new CoverFlagCallback(this.cover, 2);
                resultBuilder3.onError = new ErrorDispatcherB(this.cover, 2);
                return Unit.INSTANCE;
            default:
                ResultBuilder resultBuilder4 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder4, "$this$result");
                // Same handler classes as ChapterLoadHandler's default branch, but with ids 4, 2
                // and 3 instead of 5, 3 and 4.
                resultBuilder4.onSuccess = new CoverStatusHandler(this.cover, 4);
                resultBuilder4.onComplete = new CoverStoryRefreshHandler(this.cover, 2);
                resultBuilder4.onError = new CoverStoryErrorHandler(this.cover, 3);
                return Unit.INSTANCE;
        }
    }
}
