/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction by invoking it on both inputs and
 * casting the result.
 */
package app.prefs;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;
import vn.braronex.app.peep.api.entity.Story;

public final class ResultPairMapper implements BiFunction {
    public final Function2 function;
    public final int caseIndex;
    @Override
    public final Object apply(Object p0, Object p1) {
        // Index 0 expects a Story, and 1 or any other value expects a Pair. A non-null result of
        // another type throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                return (Story)function.invoke(p0, p1);
            }
            case 1: {
                return (Pair)function.invoke(p0, p1);
            }
            default: {
                return (Pair)function.invoke(p0, p1);
            }
        }
    }

    public ResultPairMapper(Function2 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
