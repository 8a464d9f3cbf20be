package app.callbacks2;

import androidx.lifecycle.Observer;

/**
 * Forwards every observed value, null included, unchanged to the callback.
 */
public final class ObserverAdapter implements Observer {
    public final dj.l_2 callback;

    public ObserverAdapter(dj.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p1) {
        dj.l_2 callback = this.callback;
        callback.invoke(p1);
    }
}
