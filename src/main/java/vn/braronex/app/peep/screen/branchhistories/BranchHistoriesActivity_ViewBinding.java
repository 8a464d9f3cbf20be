/*
 * Binds the history list and loading views to the activity and sends taps on the back image to
 * onCloseClicked. The back image is kept so that unbind can detach its listener, and unbind must
 * follow construction exactly once.
 */
package vn.braronex.app.peep.screen.branchhistories;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchHistoriesActivity declares with ButterKnife annotations.
 */
public class BranchHistoriesActivity_ViewBinding implements Unbinder {
  public BranchHistoriesActivity target;
  /**
   * Kept because no field of the activity holds the back image, and unbind needs it to remove the
   * listener.
   */
  private View imgBackView;

  @UiThread
  public BranchHistoriesActivity_ViewBinding(final BranchHistoriesActivity target, View source) {
    this.target = target;

    View view;
    target.vBranchHistories = Utils.findRequiredViewAsType(source, R.id.v_branch_histories, "field 'vBranchHistories'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCloseClicked'");
    imgBackView = view;
    // A debouncing listener, so a fast double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BranchHistoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBranchHistories = null;
    target.vLoading = null;
    // Removing the listener ends the anonymous class's hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
