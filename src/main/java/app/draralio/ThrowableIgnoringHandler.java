package app.draralio;

import app.peep.mapper2.StoryMapper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ThrowableIgnoringHandler implements Function {
    public final int id;
    public static final ThrowableIgnoringHandler FIRST = new ThrowableIgnoringHandler(0);
    public static final ThrowableIgnoringHandler SECOND = new ThrowableIgnoringHandler(1);
    public static final ThrowableIgnoringHandler THIRD = new ThrowableIgnoringHandler(2);

    // Any error is replaced by the same fallback value.
    @Override
    public final Object apply(Object it) {
        switch (this.id) {
            case 0:
                // The cast requires a Throwable, and a null argument fails the Kotlin check before
                // the fallback is returned.
                Intrinsics.checkNotNullParameter((Throwable) it, "it");
                return StoryMapper.EMPTY;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) it, "it");
                return StoryMapper.EMPTY;
            default:
                Intrinsics.checkNotNullParameter((Throwable) it, "it");
                return StoryMapper.EMPTY;
        }
    }

    public ThrowableIgnoringHandler(int i) {
        this.id = i;
    }
}
