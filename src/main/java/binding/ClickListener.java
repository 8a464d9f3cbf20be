package binding;

import android.view.View;

/**
 * Click listener of the *_ViewBinding classes (debounced, see {@link ViewClickListener}). The
 * bindings either override {@link #doClick} or, as the top pages' bindings do, {@link #handleClick},
 * which doClick forwards the click to.
 */
public abstract class ClickListener extends ViewClickListener {

    @Override
    public void doClick(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
    }
}
