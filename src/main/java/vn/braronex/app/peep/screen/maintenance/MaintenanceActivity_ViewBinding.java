/*
 * Finds the maintenance screen's title, message and reconnect views under the source view and puts
 * them on the activity, and unbind nulls all three. A second unbind throws.
 */
package vn.braronex.app.peep.screen.maintenance;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that MaintenanceActivity declares with ButterKnife annotations.
 */
public class MaintenanceActivity_ViewBinding implements Unbinder {
  public MaintenanceActivity target;

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'vMessage'", TextView.class);
    // vReconnect is looked up as a plain View with no type check, so any view class under
    // reconnect_cta is accepted.
    target.vReconnect = Utils.findRequiredView(source, R.id.reconnect_cta, "field 'vReconnect'");
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vMessage = null;
    target.vReconnect = null;
  }
}
