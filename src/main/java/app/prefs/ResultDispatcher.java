package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Error callback of the repository's own background requests (the bonus map refresh that
 * VideoAdCallback wires). The repository has no screen to tell, so the failure code and message go
 * to the log; nothing stored is changed.
 */
public final class ResultDispatcher implements Function2<Integer, String, Unit> {
    public final AppRepository receiver;
    public final int caseIndex;

    public ResultDispatcher(AppRepository receiver, int caseIndex) {
        this.receiver = receiver;
        this.caseIndex = caseIndex;
    }

    @Override
    public Unit invoke(Integer code, String message) {
        Timber.e("Background request failed (%d): %s", code, message);
        return Unit.INSTANCE;
    }
}
