package app.prefs;

import kotlin.Pair;
import functions.Action2;
import mapping.PairFunction;
import vn.braronex.app.peep.api.entity.Story;

public final class PairMapper implements PairFunction {
    public final Action2 function;
    public final int caseIndex;
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Index 0 casts the result to Story. Every other index, including negatives, casts to
        // Pair, so a result of the wrong type throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                return (Story)function.invoke(p0, p1);
            }
            case 1: {
                return (Pair)function.invoke(p0, p1);
            }
            case 2: {
                return (Pair)function.invoke(p0, p1);
            }
            default: {
                return (Pair)function.invoke(p0, p1);
            }
        }
    }

    public PairMapper(Action2 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
