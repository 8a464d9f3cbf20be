package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up a request whose outcome is ignored: no callback is put on its ResultBuilder, so the
 * request runs only for its effect on the server.
 */
public final class IgnoreResult implements Function1<Object, Unit> {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    private IgnoreResult() {
    }

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
