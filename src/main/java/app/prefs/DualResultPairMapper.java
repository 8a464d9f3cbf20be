/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction by calling it with both inputs and
 * casting what it returns. caseIndex 0 expects a Story, while 1 and every other value expect a
 * Pair.
 */
package app.prefs;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;
import vn.braronex.app.peep.api.entity.Story;

public final class DualResultPairMapper implements BiFunction {
    public final Function2 function;
    public final int caseIndex;
    @Override
    public final Object apply(Object p0, Object p1) {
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

    /**
     * Nothing is validated here, so a mismatched function and index only fail when apply runs.
     */
    public DualResultPairMapper(Function2 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
