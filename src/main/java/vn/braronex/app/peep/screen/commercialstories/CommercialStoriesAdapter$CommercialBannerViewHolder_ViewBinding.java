/*
 * Takes the cover image view from the banner row and stores it on the holder. Unbind clears that
 * field again and drops the binding's target.
 */
package vn.braronex.app.peep.screen.commercialstories;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that CommercialStoriesAdapter.CommercialBannerViewHolder declares with ButterKnife annotations.
 */
public class CommercialStoriesAdapter$CommercialBannerViewHolder_ViewBinding implements Unbinder {
  public CommercialStoriesAdapter.CommercialBannerViewHolder target;

  @UiThread
  public CommercialStoriesAdapter$CommercialBannerViewHolder_ViewBinding(final CommercialStoriesAdapter.CommercialBannerViewHolder target, View source) {
    this.target = target;

    // Fails at once with an error naming 'ivCoverImage' if the row lacks iv_post_child_cover or
    // that view is not an AppCompatImageView.
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_post_child_cover, "field 'ivCoverImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommercialStoriesAdapter.CommercialBannerViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverImage = null;
  }
}
