package app.prefs;

import app.util.DispatcherHolder;

/**
 * Applies the callback and returns its result unchanged. Kinds 0 to 8 all behave identically.
 */
public final class ResultCastFunction implements ph.e_2 {
    public final int kind;
    public final dj.l_2 callback;

    public ResultCastFunction(final dj.l_2 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Exceptions thrown by the callback propagate to the caller of apply.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Only default, taken for any kind outside 0 to 8, reads DispatcherHolder.Companion
            // before the callback runs.
            default: {
                final jj.g_2 companion = DispatcherHolder.Companion;
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 8: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 7: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 6: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 5: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 4: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 3: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 2: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 1: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
            case 0: {
                final dj.l_2 callback = this.callback;
                return callback.invoke(o);
            }
        }
    }
}
