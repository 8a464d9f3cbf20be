/*
 * Binds the five views of a ranking section to a TopPageRankingViewHolder: root, title, view-all
 * icon, pager and tab layout. Each view is found in the source view by id and cast to its declared
 * type. unbind later nulls every one of these fields. unbind works once per instance, because it
 * clears target and throws when it finds target already null.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import jp.peep.app.R;

import vn.braronex.app.peep.view.WrapContentHeightViewPager;

public final class TopPageRankingViewHolder_ViewBinding implements Unbinder {
  public TopPageRankingViewHolder target;

  @UiThread
  public TopPageRankingViewHolder_ViewBinding(TopPageRankingViewHolder target, View source) {
    this.target = target;

    target.vRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'"), R.id.layout_root, "field 'vRoot'", RelativeLayout.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vViewAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_view_all, "field 'vViewAll'"), R.id.iv_view_all, "field 'vViewAll'", ImageView.class);
    // vPager is cast to the app's WrapContentHeightViewPager, so the layout must declare that
    // subclass at R.id.vp_ranking.
    target.vPager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_ranking, "field 'vPager'"), R.id.vp_ranking, "field 'vPager'", WrapContentHeightViewPager.class);
    // The tab layout is bound separately from the pager. Any linking of the tabs to the pager
    // happens in the holder, not here.
    target.vTabLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tl_rank, "field 'vTabLayout'"), R.id.tl_rank, "field 'vTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TopPageRankingViewHolder target = this.target;
    // Guards against a double unbind. target is nulled only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vTitle = null;
    target.vViewAll = null;
    target.vPager = null;
    target.vTabLayout = null;
  }
}
