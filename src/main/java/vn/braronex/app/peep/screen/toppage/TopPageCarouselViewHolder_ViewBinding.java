/*
 * Binds a TopPageCarouselViewHolder's looping pager and indicator row from its item view, and
 * clears both fields on unbind. A second unbind call throws IllegalStateException.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.asksira.loopingviewpager.LoopingViewPager;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class TopPageCarouselViewHolder_ViewBinding implements Unbinder {
  public TopPageCarouselViewHolder target;

  @UiThread
  public TopPageCarouselViewHolder_ViewBinding(TopPageCarouselViewHolder target, View source) {
    this.target = target;

    // The view with id vp_carousel must be a LoopingViewPager, and the view with id ll_indicator
    // must be a LinearLayout, for the casts to match.
    target.vCarousel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_carousel, "field 'vCarousel'"), R.id.vp_carousel, "field 'vCarousel'", LoopingViewPager.class);
    target.vIndicator = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_indicator, "field 'vIndicator'"), R.id.ll_indicator, "field 'vIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopPageCarouselViewHolder target = this.target;
    // A repeated unbind finds no target and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCarousel = null;
    target.vIndicator = null;
  }
}
