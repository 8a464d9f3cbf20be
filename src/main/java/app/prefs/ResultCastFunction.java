/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface. apply switches on kind,
 * but each branch, 0 through 8 and the default, calls the callback once with the input and returns
 * its result unchanged, so the output is whatever the callback yields.
 */
package app.prefs;

import app.util.DispatcherHolder;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ResultCastFunction implements Function {
    /**
     * Values above 8 or below 0 go to default, which differs only in first reading
     * DispatcherHolder.Companion.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * Callback comes first, kind second; neither is null-checked, so a null callback fails only
     * when apply runs.
     */
    public ResultCastFunction(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final DispatcherHolder.Companion companion = DispatcherHolder.Companion;
                final Function1 callback = this.callback;
                // Example: kind 9 takes this branch and kind 0 takes the last one; both return
                // callback.invoke(o).
                return callback.invoke(o);
            }
            case 8: {
                final Function1 callback = this.callback;
                return callback.invoke(o);
            }
            case 7: {
                final Function1 callback = this.callback;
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
