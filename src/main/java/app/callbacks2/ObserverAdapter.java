/*
 * Adapts a one-argument Kotlin function to a LiveData observer. It forwards each changed value to
 * the callback unchanged.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    public final Function1 callback;

    public ObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p1) {
        Function1 callback = this.callback;
        callback.invoke(p1);
    }
}
