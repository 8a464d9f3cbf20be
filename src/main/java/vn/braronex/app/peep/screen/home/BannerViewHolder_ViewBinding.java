/*
 * Fills a BannerViewHolder's banner image and its enclosing ConstraintLayout from the item view
 * passed as source, and clears both again on unbind. The constructor is marked for the UI thread,
 * and castView is given the class each id must match.
 */
package vn.braronex.app.peep.screen.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class BannerViewHolder_ViewBinding implements Unbinder {
  public BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
    target.vLayoutBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_banner, "field 'vLayoutBanner'"), R.id.layout_banner, "field 'vLayoutBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BannerViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBanner = null;
    target.vLayoutBanner = null;
  }
}
