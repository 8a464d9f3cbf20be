/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface so it can be handed to
 * operators such as map. The kind value picks a switch branch, yet every branch, default included,
 * calls the callback once with the input and returns its result unchanged.
 */
package app.prefs;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class CastingFunction implements Function {
    public final Function1 callback;
    /**
     * Any int is accepted: 0 through 6 and every other value reach the same invoke call.
     */
    public final int kind;

    public CastingFunction(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final Function1 callback = this.callback;
                // An exception from the callback is not caught here, so RxJava reports it
                // downstream as an error.
                return callback.invoke(o);
            }
            case 6: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 5: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 4: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 3: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 2: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 1: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 0: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
        }
    }
}
