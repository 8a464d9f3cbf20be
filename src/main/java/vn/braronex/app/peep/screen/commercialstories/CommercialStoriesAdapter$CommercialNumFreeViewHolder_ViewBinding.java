/*
 * Finds the free-count row's remaining-count text, help icon and recovery-time text, and stores
 * them on the holder. Unbind nulls all three fields and the binding's target, so the holder no
 * longer refers to the row's views.
 */
package vn.braronex.app.peep.screen.commercialstories;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that CommercialStoriesAdapter.CommercialNumFreeViewHolder declares with ButterKnife annotations.
 */
public class CommercialStoriesAdapter$CommercialNumFreeViewHolder_ViewBinding implements Unbinder {
  public CommercialStoriesAdapter.CommercialNumFreeViewHolder target;

  @UiThread
  public CommercialStoriesAdapter$CommercialNumFreeViewHolder_ViewBinding(final CommercialStoriesAdapter.CommercialNumFreeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in the message, if its id is missing
    // or the view has another type.
    target.tvRemainingCount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_count, "field 'tvRemainingCount'", TextView.class);
    target.ivCmHelp = Utils.findRequiredViewAsType(source, R.id.iv_cm_help, "field 'ivCmHelp'", AppCompatImageView.class);
    target.tvRecoveryTime = Utils.findRequiredViewAsType(source, R.id.tv_recovery_time, "field 'tvRecoveryTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommercialStoriesAdapter.CommercialNumFreeViewHolder target = this.target;
    // The target is cleared on the first unbind, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingCount = null;
    target.ivCmHelp = null;
    target.tvRecoveryTime = null;
  }
}
