package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the *_ViewBinding classes: clicks are debounced as in ButterKnife, so only the
 * first of several clicks posted in the same frame reaches {@link #doClick}.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
