/*
 * Binds the banner image and content layout of a TopPageGenreBannerViewHolder from its item view,
 * and nulls them on unbind. It uses the same ids and types as the plain banner holder's binding.
 * unbind throws IllegalStateException when called more than once.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class TopPageGenreBannerViewHolder_ViewBinding implements Unbinder {
  public TopPageGenreBannerViewHolder target;

  @UiThread
  public TopPageGenreBannerViewHolder_ViewBinding(TopPageGenreBannerViewHolder target, View source) {
    this.target = target;

    // The ids are resolved under this holder's own item view, so the same ids used by another
    // holder's layout do not conflict.
    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
    target.layoutContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TopPageGenreBannerViewHolder target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBanner = null;
    target.layoutContent = null;
  }
}
