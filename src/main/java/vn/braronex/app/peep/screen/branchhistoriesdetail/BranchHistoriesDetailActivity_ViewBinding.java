/*
 * Resolves the detail screen's main and header layouts, back button, position and title labels,
 * confirm button, chapter list and loading view from the root view into the activity's fields.
 * Unbind nulls all eight fields.
 */
package vn.braronex.app.peep.screen.branchhistoriesdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchHistoriesDetailActivity declares with ButterKnife annotations.
 */
public class BranchHistoriesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  public BranchHistoriesDetailActivity target;

  @UiThread
  public BranchHistoriesDetailActivity_ViewBinding(final BranchHistoriesDetailActivity target, View source) {
    this.target = target;

    // The ids here match the field names, and each lookup throws if its id is missing or the view
    // has another type.
    target.vMain = Utils.findRequiredViewAsType(source, R.id.vMain, "field 'vMain'", RelativeLayout.class);
    target.vHeader = Utils.findRequiredViewAsType(source, R.id.vHeader, "field 'vHeader'", ConstraintLayout.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.vBack, "field 'vBack'", ImageView.class);
    target.vPosition = Utils.findRequiredViewAsType(source, R.id.vPosition, "field 'vPosition'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vConfirm = Utils.findRequiredViewAsType(source, R.id.vConfirm, "field 'vConfirm'", TextView.class);
    target.vChapters = Utils.findRequiredViewAsType(source, R.id.vChapters, "field 'vChapters'", RecyclerView.class);
    // The loading view is bound as a plain View, without a type check.
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    BranchHistoriesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to these views.
    target.vMain = null;
    target.vHeader = null;
    target.vBack = null;
    target.vPosition = null;
    target.vTitle = null;
    target.vConfirm = null;
    target.vChapters = null;
    target.vLoading = null;
  }
}
