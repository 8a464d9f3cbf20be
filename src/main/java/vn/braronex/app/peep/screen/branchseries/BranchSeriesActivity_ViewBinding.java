/*
 * Binds the close button and the series list to the activity and sends close taps to
 * onCloseBtnClicked. The close button is looked up twice, once for the field and once for the
 * click, and the second reference is kept for unbind.
 */
package vn.braronex.app.peep.screen.branchseries;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchSeriesActivity declares with ButterKnife annotations.
 */
public class BranchSeriesActivity_ViewBinding implements Unbinder {
  public BranchSeriesActivity target;
  /**
   * Unbind detaches the listener through this reference, because the activity's vButtonClose is
   * nulled first.
   */
  private View vButtonCloseView;

  @UiThread
  public BranchSeriesActivity_ViewBinding(final BranchSeriesActivity target, View source) {
    this.target = target;

    View view;
    target.vButtonClose = Utils.findRequiredViewAsType(source, R.id.vButtonClose, "field 'vButtonClose'", ImageView.class);
    target.vListSeries = Utils.findRequiredViewAsType(source, R.id.vListSeries, "field 'vListSeries'", RecyclerView.class);
    // This is the same id as the field above, so both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.vButtonClose, "method 'onCloseBtnClicked'");
    vButtonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BranchSeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vButtonClose = null;
    target.vListSeries = null;
    // Clearing the listener releases the activity that the anonymous class captured.
    vButtonCloseView.setOnClickListener(null);
    vButtonCloseView = null;
  }
}
