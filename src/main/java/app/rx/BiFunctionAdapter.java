package app.rx;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Kotlin Function2 behind Rx's BiFunction (for Single.zip); its result is the pair the function
 * builds. kind tells the callers apart.
 */
public final class BiFunctionAdapter implements BiFunction {
    public final Function2 function;
    public final int kind;

    public BiFunctionAdapter(Function2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Intrinsics.checkNotNullParameter(first, "p0");
        Intrinsics.checkNotNullParameter(second, "p1");
        return (Pair) this.function.invoke(first, second);
    }
}
