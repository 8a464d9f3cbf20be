/*
 * Looks up the campaign screen's message, title and close views in the root view and stores them
 * on the activity. Unbind clears all three and may run only once.
 */
package vn.braronex.app.peep.screen.cashbackcampaign;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that CashBackCampaignActivity declares with ButterKnife annotations.
 */
public class CashBackCampaignActivity_ViewBinding implements Unbinder {
  public CashBackCampaignActivity target;

  @UiThread
  public CashBackCampaignActivity_ViewBinding(final CashBackCampaignActivity target, View source) {
    this.target = target;

    target.vMessage = Utils.findRequiredViewAsType(source, R.id.vMessage, "field 'vMessage'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    // vClose is bound as a plain View, and this binding sets no click listener on it.
    target.vClose = Utils.findRequiredView(source, R.id.vClose, "field 'vClose'");
  }

  @Override
  public void unbind() {
    CashBackCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw.
    this.target = null;

    target.vMessage = null;
    target.vTitle = null;
    target.vClose = null;
  }
}
