/*
 * Attaches the memo editor views of the detail list's header row to its holder: the text field,
 * its limit label, the action group with save and cancel, the header, and two edit icons. Unbind
 * nulls all eight fields, after which the binding cannot be used again.
 */
package vn.braronex.app.peep.screen.branchhistoriesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchHistoriesDetailHeaderViewHolder declares with ButterKnife annotations.
 */
public class BranchHistoriesDetailHeaderViewHolder_ViewBinding implements Unbinder {
  public BranchHistoriesDetailHeaderViewHolder target;

  @UiThread
  public BranchHistoriesDetailHeaderViewHolder_ViewBinding(final BranchHistoriesDetailHeaderViewHolder target, View source) {
    this.target = target;

    // vMemo must be an EditText in the layout; any other view type there throws on binding, and
    // the message names the field.
    target.vMemo = Utils.findRequiredViewAsType(source, R.id.vMemo, "field 'vMemo'", EditText.class);
    target.vMaxMemo = Utils.findRequiredViewAsType(source, R.id.vMaxMemo, "field 'vMaxMemo'", TextView.class);
    target.vMemoAction = Utils.findRequiredViewAsType(source, R.id.vMemoAction, "field 'vMemoAction'", LinearLayout.class);
    target.vSave = Utils.findRequiredViewAsType(source, R.id.vSave, "field 'vSave'", TextView.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.vCancel, "field 'vCancel'", TextView.class);
    target.vMemoHeader = Utils.findRequiredViewAsType(source, R.id.vMemoHeader, "field 'vMemoHeader'", LinearLayout.class);
    // vEdit1 and vEdit2 are separate ImageViews, and both ids must exist in the row layout.
    target.vEdit1 = Utils.findRequiredViewAsType(source, R.id.vEdit1, "field 'vEdit1'", ImageView.class);
    target.vEdit2 = Utils.findRequiredViewAsType(source, R.id.vEdit2, "field 'vEdit2'", ImageView.class);
  }

  @Override
  public void unbind() {
    BranchHistoriesDetailHeaderViewHolder target = this.target;
    // Called twice, unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMemo = null;
    target.vMaxMemo = null;
    target.vMemoAction = null;
    target.vSave = null;
    target.vCancel = null;
    target.vMemoHeader = null;
    target.vEdit1 = null;
    target.vEdit2 = null;
  }
}
