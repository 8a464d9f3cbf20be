/*
 * Finds the loading view in the given root and assigns it to the activity's field, then clears it
 * again on unbind. The constructor runs first, and unbind may run only once.
 */
package vn.braronex.app.peep.screen.admob;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that InterAdReadingActivity declares with ButterKnife annotations.
 */
public class InterAdReadingActivity_ViewBinding implements Unbinder {
  public InterAdReadingActivity target;

  @UiThread
  public InterAdReadingActivity_ViewBinding(final InterAdReadingActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no v_loading view.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    InterAdReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
  }
}
