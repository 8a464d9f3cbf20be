package e;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the *_ViewBinding classes that hands the debounced click to {@link #call}.
 */
public abstract class ClickCallback extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        call(v);
    }

    public abstract void call(View v);
}
