/*
 * Adapts a Kotlin Function2 to RxJava's BiFunction: apply rejects null arguments, then returns the
 * wrapped function's result cast according to caseId. Ids 0 to 3 share identical code, and every
 * id above 3 takes the String branch.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import vn.braronex.app.peep.view.LayoutViewNovel;

/**
 * Wraps a Function2 behind BiFunction and casts its result: to Pair for cases 0 to 3, and to String for
 * any other id.
 */
public final class StringFunctionAdapter implements BiFunction {
    public final int caseId;
    /**
     * Wrapped function; it receives both arguments unchanged and in the same order.
     */
    public final Function2 function;

    public StringFunctionAdapter(Function2 function2, int i) {
        this.caseId = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Function2 function2 = this.function;
                // Both checks throw on null, so the wrapped function never sees a null argument.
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
            case 3:
                Function2 function24 = this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) function24.invoke(obj, obj2);
            default:
                Function2 function25 = this.function;
                int staticValue = LayoutViewNovel.staticValue;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                // Example: id 4 wrapping a function that returns a Pair throws ClassCastException
                // at this cast.
                return (String) function25.invoke(obj, obj2);
        }
    }
}
