/*
 * Binds five views of a PopularTabFragment: a RecyclerTabLayout, a ViewPager, a
 * CustomRefresherLayout, a LoadingView and a plain loading container. unbind releases them. No
 * click handlers are set, so unbind only clears fields.
 */
package vn.braronex.app.peep.screen.popular.tab;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CustomRefresherLayout;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.loading.LoadingView;

public final class PopularTabFragment_ViewBinding implements Unbinder {
  public PopularTabFragment target;

  @UiThread
  public PopularTabFragment_ViewBinding(PopularTabFragment target, View source) {
    this.target = target;

    target.vTabLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.tl_tab_popular, "field 'vTabLayout'"), R.id.tl_tab_popular, "field 'vTabLayout'", RecyclerTabLayout.class);
    target.vPopularViewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.vp_tab_popular, "field 'vPopularViewPager'"), R.id.vp_tab_popular, "field 'vPopularViewPager'", ViewPager.class);
    // refresh_layout must inflate as a CustomRefresherLayout or a subclass of it; otherwise
    // castView throws with the field name in the message.
    target.vRefresh = Utils.castView(
        Utils.findRequiredView(source, R.id.refresh_layout, "field 'vRefresh'"), R.id.refresh_layout, "field 'vRefresh'", CustomRefresherLayout.class);
    target.vLoading = Utils.castView(
        Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    // ll_loading is kept as a plain View, while v_loading above is cast to LoadingView. Lookups
    // search only under source, so the same id used in another screen does not clash.
    target.vLayoutLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'vLayoutLoading'");
  }

  @Override
  public void unbind() {
    PopularTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabLayout = null;
    target.vPopularViewPager = null;
    target.vRefresh = null;
    target.vLoading = null;
    target.vLayoutLoading = null;
  }
}
