/*
 * Looks up VideoRewardActivity's loading view inside the given root view when built, and clears
 * that field on unbind. The binding holds the activity from construction until unbind.
 */
package vn.braronex.app.peep.screen.videoreward;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that VideoRewardActivity declares with ButterKnife annotations.
 */
public class VideoRewardActivity_ViewBinding implements Unbinder {
  public VideoRewardActivity target;

  @UiThread
  public VideoRewardActivity_ViewBinding(final VideoRewardActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming field 'vLoading' when source has no view with
    // this id. The field gets a plain View, with no class check.
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    VideoRewardActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
  }
}
