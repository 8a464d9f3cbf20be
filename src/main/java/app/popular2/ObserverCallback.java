/*
 * Adapts a Kotlin Function1 to an AndroidX lifecycle Observer, so each change notification passes
 * the new value unchanged straight to the wrapped callback.
 */
package app.popular2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment;

public final class ObserverCallback implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int defaultPosition = PopularTabFragment.DEFAULT_POSITION;
        function1.invoke(obj);
    }

    public ObserverCallback(Function1 function1) {
        this.callback = function1;
    }
}
