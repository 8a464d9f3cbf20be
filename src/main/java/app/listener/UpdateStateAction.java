/*
 * Provides two callbacks on a StoryCoverPresenter, chosen by probe. Probe 0 installs a
 * BranchHandler as a ResultBuilder's success handler. Any other probe clears the presenter's
 * isWaiting flag when a Long arrives, whatever its value.
 */
package app.listener;

import app.callbacks.BranchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class UpdateStateAction implements Function1 {
    // Selects which action this instance performs
    public final int probe;
    public final StoryCoverPresenter presenter;

    public UpdateStateAction(StoryCoverPresenter presenter, int probe) {
        this.probe = probe;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (probe) {
            case 0: {
                StoryCoverPresenter storyCoverPresenter = presenter;
                ResultBuilder resultBuilder = (ResultBuilder) receiver;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Only onSuccess is set here; the builder's error handler is left as it was.
                resultBuilder.onSuccess = new BranchHandler(storyCoverPresenter, 24);
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter storyCoverPresenter = presenter;
                // The Long is cast but never read; only the arrival of the callback matters, and a
                // non-Long argument would throw ClassCastException.
                Long tick = (Long) receiver;
                storyCoverPresenter.isWaiting = false;
                return Unit.INSTANCE;
            }
        }
    }
}
