/*
 * Sets up the callbacks for a top page request on the given result builder. Success goes to a data
 * handler that carries the presenter and both flags, and errors go to the presenter's error
 * callback.
 */
package app.callbacks2;

import app.author.ErrorCallback;
import app.result.ResultBuilder;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToppageSetupAction implements Function1 {
    public final TopPagePresenter page;
    public final boolean refresh;
    public final boolean retry;

    public ToppageSetupAction(TopPagePresenter page, boolean refresh, boolean retry) {
        this.page = page;
        this.refresh = refresh;
        this.retry = retry;
    }

    @Override
    public final Object invoke(Object p1) {
        TopPagePresenter page = this.page;
        boolean refresh = this.refresh;
        boolean retry = this.retry;
        ResultBuilder result = (ResultBuilder) p1;
        Intrinsics.checkNotNullParameter(result, "$this$result");
        // The retry flag becomes the data handler's third flag. When it is true, the handler
        // builds from the presenter's held section list instead of loading it again.
        result.onSuccess = new ToppageDataHandler(page, refresh, retry);
        // No error-code or completion callback is set here, so those keep whatever the builder
        // already held.
        result.onError = new ErrorCallback(page, 14);
        return Unit.INSTANCE;
    }
}
