/*
 * Attaches a banner image and the content layout around it from a row view to the holder's fields,
 * and detaches them in unbind. Unbind clears this binding's own reference first, so any later
 * unbind on the same binding throws rather than clearing the fields twice.
 */
package vn.braronex.app.peep.screen.postonweek;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PostBannerViewHolder_ViewBinding implements Unbinder {
  public PostBannerViewHolder target;

  @UiThread
  public PostBannerViewHolder_ViewBinding(PostBannerViewHolder target, View source) {
    this.target = target;

    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
    // The content layout is cast to ConstraintLayout, so the layout must give this id to a view of
    // that type.
    target.layoutContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PostBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBanner = null;
    target.layoutContent = null;
  }
}
