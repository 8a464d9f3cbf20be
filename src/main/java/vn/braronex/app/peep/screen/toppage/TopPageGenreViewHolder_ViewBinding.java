/*
 * Binds the six views of a TopPageGenreViewHolder from its item view: a root container, a title, a
 * nested story list, a view-all icon, and a banner with its container. The constructor looks up
 * each view by resource id and casts it to its field type. unbind nulls the same six fields and
 * refuses a second call by throwing IllegalStateException.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class TopPageGenreViewHolder_ViewBinding implements Unbinder {
  public TopPageGenreViewHolder target;

  @UiThread
  public TopPageGenreViewHolder_ViewBinding(TopPageGenreViewHolder target, View source) {
    this.target = target;

    target.vRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'"), R.id.layout_root, "field 'vRoot'", ConstraintLayout.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    // vStories is cast to RecyclerView, so the holder gets a nested list inside its own item view.
    target.vStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_story, "field 'vStories'"), R.id.rv_story, "field 'vStories'", RecyclerView.class);
    target.vViewAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_view_all, "field 'vViewAll'"), R.id.iv_view_all, "field 'vViewAll'", ImageView.class);
    // The banner container and banner image are bound separately: vLayoutBanner comes from id
    // banner, and vBanner from iv_banner in the same item view.
    target.vLayoutBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.banner, "field 'vLayoutBanner'"), R.id.banner, "field 'vLayoutBanner'", ConstraintLayout.class);
    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopPageGenreViewHolder target = this.target;
    // If target is null, unbind was already called, and this call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields set in the constructor are nulled here, so the holder keeps no view
    // references after unbind.
    target.vRoot = null;
    target.vTitle = null;
    target.vStories = null;
    target.vViewAll = null;
    target.vLayoutBanner = null;
    target.vBanner = null;
  }
}
