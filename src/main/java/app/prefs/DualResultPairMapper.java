package app.prefs;

import kotlin.Pair;
import functions.Action2;
import mapping.PairFunction;
import vn.braronex.app.peep.api.entity.Story;

public final class DualResultPairMapper implements PairFunction {
    public final Action2 function;
    public final int caseIndex;
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only index 0 expects a Story and any other index a Pair. A null result passes either
        // cast unchanged.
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

    public DualResultPairMapper(Action2 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
