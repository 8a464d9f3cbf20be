/*
 * Fills in the title TextView and the AutoSlideViewPager2 of a TopPageMiniCarouselViewHolder from
 * its item view. unbind nulls both fields and the binding's own target reference. A second unbind
 * call throws IllegalStateException.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import jp.peep.app.R;

import vn.braronex.app.peep.view.autoslide.AutoSlideViewPager2;

public final class TopPageMiniCarouselViewHolder_ViewBinding implements Unbinder {
  public TopPageMiniCarouselViewHolder target;

  @UiThread
  public TopPageMiniCarouselViewHolder_ViewBinding(TopPageMiniCarouselViewHolder target,
      View source) {
    this.target = target;

    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    // The cast is to the app's own AutoSlideViewPager2. The view at R.id.autoSlideViewPager must
    // therefore be that class.
    target.autoSlideViewPager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.autoSlideViewPager, "field 'autoSlideViewPager'"), R.id.autoSlideViewPager, "field 'autoSlideViewPager'", AutoSlideViewPager2.class);
  }

  @Override
  public void unbind() {
    TopPageMiniCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails fast at the null check above.
    this.target = null;

    target.vTitle = null;
    target.autoSlideViewPager = null;
  }
}
