/*
 * Lets a Kotlin Function2 be passed where RxJava expects a BiFunction, checking both arguments for
 * null before delegating. Ids differ only in the cast applied to the result. A wrapped function
 * that returns the wrong type therefore throws ClassCastException when apply runs, not at
 * construction.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * Wraps a Function2 behind BiFunction and casts its result. Cases 0 to 2 expect a Pair, and any other id
 * expects an ArrayList.
 */
public final class PairFunctionAdapter implements BiFunction {
    public final int caseId;
    /**
     * Called once per apply with the same two arguments in the same order; the adapter keeps no
     * state between calls.
     */
    public final Function2 function;

    public PairFunctionAdapter(Function2 function2, int i) {
        this.caseId = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Function2 function2 = this.function;
                // A null argument throws here, before the wrapped function is invoked.
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) function2.invoke(obj, obj2);
            case 1:
                Function2 function22 = this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) function22.invoke(obj, obj2);
            case 2:
                Function2 function23 = this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) function23.invoke(obj, obj2);
            default:
                Function2 function24 = this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (ArrayList) function24.invoke(obj, obj2);
        }
    }
}
