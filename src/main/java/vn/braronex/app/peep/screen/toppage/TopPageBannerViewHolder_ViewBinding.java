/*
 * Binds the banner image and its content layout of a TopPageBannerViewHolder item view, and nulls
 * both fields again on unbind. unbind throws IllegalStateException if it is called a second time.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class TopPageBannerViewHolder_ViewBinding implements Unbinder {
  public TopPageBannerViewHolder target;

  @UiThread
  public TopPageBannerViewHolder_ViewBinding(TopPageBannerViewHolder target, View source) {
    this.target = target;

    // Both lookups search under the item view passed as source, so iv_banner and layout_content
    // must exist in that item's layout.
    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
    target.layoutContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TopPageBannerViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBanner = null;
    target.layoutContent = null;
  }
}
