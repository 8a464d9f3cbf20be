/*
 * Handles a result for a log presenter: kind 0 sets up a result builder, and any other kind ends
 * loading.
 */
package app.peep.listener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.result.ResultBuilder;

import vn.braronex.app.peep.screen.log.LogPresenter;

public final class ResultFunction implements Function1 {

    public final LogPresenter presenter;
    public final int kind;

    public ResultFunction(LogPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                ResultBuilder result = (ResultBuilder) param;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // On success the builder will run a ValueFunction of kind 1, which shows the story
                // status on the history view.
                result.onSuccess = new ValueFunction(presenter, 1);
                break;
            default:
                // The Long itself is unused.
                Long it = (Long) param;
                presenter.setLoading(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
