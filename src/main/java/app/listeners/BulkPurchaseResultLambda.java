/*
 * Two callbacks for the series bulk-purchase presenter, chosen by kind. Kind 0 fills a
 * ResultBuilder, with success going to LambdaFunction1Dispatcher kind 4 and errors to ErrorLambda
 * kind 2. Any other kind takes a Long, ignores it and sets the view's state to 0 if a view is
 * attached.
 */
package app.listeners;

import app.dispatch2.LambdaFunction1Dispatcher;
import app.lambda.ErrorLambda;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter;

public final class BulkPurchaseResultLambda implements Function1 {
    public final int kind;
    public final SeriesBulkPurchasePresenter owner;

    public BulkPurchaseResultLambda(SeriesBulkPurchasePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    SeriesBulkPurchasePresenter presenter = owner;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    result.onSuccess = new LambdaFunction1Dispatcher(presenter, 4);
                    result.onError = new ErrorLambda(presenter, 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter presenter = owner;
                    Long it = (Long) arg;
                    // The presenter's view is cast to BulkPurchaseState. It is null when detached,
                    // and then the reset is skipped.
                    BulkPurchaseState bulkPurchaseState = (BulkPurchaseState) presenter.view;
                    if (bulkPurchaseState != null) {
                        bulkPurchaseState.setState(0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
