/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction. apply null-checks both arguments,
 * calls the wrapped function with them in order, and returns the function's result cast to Pair.
 * StatusPairFactory kinds 0 to 2 and 4 return a Pair and so fit this contract.
 */
package app.jalletor.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import io.reactivex.functions.BiFunction;

// Adapts a two-argument function that builds a pair to a combiner, checking both arguments.
public final class PairFunctionAdapter implements BiFunction {
    /**
     * Kinds 0 to 3 and every other value run identical steps, so kind does not change what apply
     * returns.
     */
    public final int kind;
    /**
     * The wrapped function. Whatever it returns must be a Pair.
     */
    public final Function2 function;

    public PairFunctionAdapter(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Function2 function = this.function;
                    // A null first or second argument throws before the function runs, reported as
                    // p0 or p1.
                    Intrinsics.checkNotNullParameter(first, "p0");
                    Intrinsics.checkNotNullParameter(second, "p1");
                    // The result is cast to Pair, so a function that returns another type throws
                    // ClassCastException here.
                    return (Pair) function.invoke(first, second);
                }
            case 1:
                {
                    Function2 function = this.function;
                    // Same checks and order as kind 0: both arguments are checked before the call.
                    Intrinsics.checkNotNullParameter(first, "p0");
                    Intrinsics.checkNotNullParameter(second, "p1");
                    return (Pair) function.invoke(first, second);
                }
            case 2:
                {
                    Function2 function = this.function;
                    // Same steps as kind 0. For a function that pairs its arguments, apply(a, b)
                    // returns Pair(a, b).
                    Intrinsics.checkNotNullParameter(first, "p0");
                    Intrinsics.checkNotNullParameter(second, "p1");
                    return (Pair) function.invoke(first, second);
                }
            default:
                {
                    Function2 function = this.function;
                    // Same steps as kind 0. A null argument never reaches the wrapped function.
                    Intrinsics.checkNotNullParameter(first, "p0");
                    Intrinsics.checkNotNullParameter(second, "p1");
                    return (Pair) function.invoke(first, second);
                }
        }
    }
}
