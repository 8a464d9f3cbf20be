package app.callbacks2;

import android.view.View;

/**
 * This one shared, stateless instance swallows clicks on a view that should not react.
 */
public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener instance = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
    // Consumes the click without any action.
  }
}
