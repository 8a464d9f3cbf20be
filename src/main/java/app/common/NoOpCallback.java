package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A completion callback that does nothing, for requests whose end nobody waits for. */
public final class NoOpCallback implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
