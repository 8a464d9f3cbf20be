/*
 * Connects a thumbnail row holder to its images: the constructor finds the cover, category and
 * zoom views in the row and stores them in the holder, and unbind clears those fields and its own
 * reference.
 */
package vn.braronex.app.peep.screen.thumbnaillist;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that ThumbnailsAdapter.ViewHolder declares with ButterKnife annotations.
 */
public class ThumbnailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ThumbnailsAdapter.ViewHolder target;

  @UiThread
  public ThumbnailsAdapter$ViewHolder_ViewBinding(final ThumbnailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not an ImageView, and the quoted field name
    // goes into that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.vCategory = Utils.findRequiredViewAsType(source, R.id.ic_category, "field 'vCategory'", ImageView.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThumbnailsAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.vCategory = null;
    target.ivZoom = null;
  }
}
