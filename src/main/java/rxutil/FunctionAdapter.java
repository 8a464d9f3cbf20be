/*
 * Wraps a Kotlin one-argument function so Rx operators can call it; apply hands each value to
 * invoke and returns its result.
 */
package rxutil;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Runs a Kotlin function as an Rx mapping function.
 */
public final class FunctionAdapter implements Function {

    public final Function1 function;
    public final int kind;

    public FunctionAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
