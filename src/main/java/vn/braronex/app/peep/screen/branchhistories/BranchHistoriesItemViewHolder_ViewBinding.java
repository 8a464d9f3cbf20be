/*
 * Fills the seven view fields of one branch history row from the row's root view, casting each to
 * its declared type. Unbind nulls them and throws if it is called again.
 */
package vn.braronex.app.peep.screen.branchhistories;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchHistoriesItemViewHolder declares with ButterKnife annotations.
 */
public class BranchHistoriesItemViewHolder_ViewBinding implements Unbinder {
  public BranchHistoriesItemViewHolder target;

  @UiThread
  public BranchHistoriesItemViewHolder_ViewBinding(final BranchHistoriesItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, and the message names the field.
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", TextView.class);
    target.vMemo = Utils.findRequiredViewAsType(source, R.id.v_memo, "field 'vMemo'", TextView.class);
    target.vPlus = Utils.findRequiredViewAsType(source, R.id.v_plus, "field 'vPlus'", ImageView.class);
    target.vBranchHistory = Utils.findRequiredViewAsType(source, R.id.v_branch_history, "field 'vBranchHistory'", RelativeLayout.class);
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", TextView.class);
    // The field vOverride takes the view with id v_order_day2; the two names differ, so renaming
    // either one must keep this pairing.
    target.vOverride = Utils.findRequiredViewAsType(source, R.id.v_order_day2, "field 'vOverride'", TextView.class);
    target.vDetail = Utils.findRequiredViewAsType(source, R.id.v_detail, "field 'vDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchHistoriesItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first, so the check above guards every later call.
    this.target = null;

    target.vDate = null;
    target.vMemo = null;
    target.vPlus = null;
    target.vBranchHistory = null;
    target.vOrder = null;
    target.vOverride = null;
    target.vDetail = null;
  }
}
