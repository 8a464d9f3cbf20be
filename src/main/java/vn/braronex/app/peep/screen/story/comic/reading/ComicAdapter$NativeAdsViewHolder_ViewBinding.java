/*
 * Wires ComicAdapter.NativeAdsViewHolder's ad container and loading view from an inflated ad page,
 * and clears them on unbind. Both lookups are required, so a missing id or a view of another class
 * makes the constructor throw. unbind nulls its own target first, so a repeated call throws
 * IllegalStateException rather than touching the holder again.
 */
package vn.braronex.app.peep.screen.story.comic.reading;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that ComicAdapter.NativeAdsViewHolder declares with ButterKnife annotations.
 */
public class ComicAdapter$NativeAdsViewHolder_ViewBinding implements Unbinder {
  public ComicAdapter.NativeAdsViewHolder target;

  @UiThread
  public ComicAdapter$NativeAdsViewHolder_ViewBinding(final ComicAdapter.NativeAdsViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'container'", FrameLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ComicAdapter.NativeAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.vLoading = null;
  }
}
