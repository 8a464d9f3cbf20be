/*
 * Finds the progress bar of the loading screen and assigns it to the activity, then clears it on
 * unbind. Unbind works only once for each binding.
 */
package vn.braronex.app.peep.screen.branchloaddata;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchLoadDataActivity declares with ButterKnife annotations.
 */
public class BranchLoadDataActivity_ViewBinding implements Unbinder {
  public BranchLoadDataActivity target;

  @UiThread
  public BranchLoadDataActivity_ViewBinding(final BranchLoadDataActivity target, View source) {
    this.target = target;

    // Throws if progressBar is missing from the layout or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BranchLoadDataActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
