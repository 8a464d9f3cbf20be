/*
 * Serves both as an RxJava Function and as a Google Play services task success listener around one
 * Kotlin callback. apply switches on kind and returns the callback's result for the value;
 * onSuccess ignores kind and calls the same callback, discarding its result because the listener
 * returns void.
 */
package app.prefs;

import com.google.android.gms.tasks.OnSuccessListener;
import vn.braronex.app.peep.screen.home.HomeActivity;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class SuccessCastListener implements Function, OnSuccessListener {
    /**
     * Only apply reads this; onSuccess behaves the same for every kind.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * Neither argument is checked; a null callback fails at the first apply or onSuccess call.
     */
    public SuccessCastListener(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object apply(final Object o) {
        // There is no case 9, so kind 9 lands in default, which still returns callback.invoke(o)
        // like cases 0 to 8 and 10.
        switch (this.kind) {
            default: {
                final Function1 callback = this.callback;
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                return callback.invoke(o);
            }
            case 10: {
                final Function1 callback = this.callback;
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

    @Override
    public void onSuccess(final Object o) {
        // Exceptions from the callback are not caught here.
        final Function1 callback = this.callback;
        final int defaultValue = HomeActivity.DEFAULT_VALUE;
        callback.invoke(o);
    }
}
