/*
 * Wires HomeActivity to its layout. Ten views, from the bottom navigation bar and home pager to
 * the login bonus panels and the recommendation overlay, are found by id in the source view and
 * stored in the activity's fields. Nine are cast to a concrete widget or view class, and the
 * book-shelf tooltip is kept as a plain View. No click listeners are set here, so unbind only
 * checks that the binding is still live, drops the target reference and nulls every field it
 * filled.
 */
package vn.braronex.app.peep.screen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.LockedViewPager;
import vn.braronex.app.peep.view.LoginBonusComebackView;
import vn.braronex.app.peep.view.LoginBonusView;

public final class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same instance.
    this.target = target;

    target.vBottomNavigation = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.bottom_navigation_view, "field 'vBottomNavigation'"), R.id.bottom_navigation_view, "field 'vBottomNavigation'", BottomNavigationView.class);
    // Only this lookup skips castView, so the field receives whatever View sits at this id.
    target.vLayoutTooltipBookShelf = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_book_shelf, "field 'vLayoutTooltipBookShelf'");
    // CroutonView, LockedViewPager and the two login bonus views are app classes. castView is
    // given each class so that every field receives the type it declares.
    target.vInitialBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_initial_bonus, "field 'vInitialBonus'"), R.id.layout_initial_bonus, "field 'vInitialBonus'", CroutonView.class);
    target.vHomePager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_home, "field 'vHomePager'"), R.id.vp_home, "field 'vHomePager'", LockedViewPager.class);
    target.vLoginBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_login_bonus, "field 'vLoginBonus'"), R.id.v_login_bonus, "field 'vLoginBonus'", LoginBonusView.class);
    target.vLoginBonusComeback = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_login_bonus_comeback, "field 'vLoginBonusComeback'"), R.id.v_login_bonus_comeback, "field 'vLoginBonusComeback'", LoginBonusComebackView.class);
    target.vLayoutRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_recommend, "field 'vLayoutRecommend'"), R.id.layout_recommend, "field 'vLayoutRecommend'", RelativeLayout.class);
    target.vCloseRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_close_recommend, "field 'vCloseRecommend'"), R.id.iv_close_recommend, "field 'vCloseRecommend'", ImageView.class);
    target.vHeaderRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_header_recommend, "field 'vHeaderRecommend'"), R.id.iv_header_recommend, "field 'vHeaderRecommend'", ShapeableImageView.class);
    target.vRecyclerViewRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recyclerview_recommend, "field 'vRecyclerViewRecommend'"), R.id.recyclerview_recommend, "field 'vRecyclerViewRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity keeps no view
    // references after unbind. A field added above needs a matching line here.
    target.vBottomNavigation = null;
    target.vLayoutTooltipBookShelf = null;
    target.vInitialBonus = null;
    target.vHomePager = null;
    target.vLoginBonus = null;
    target.vLoginBonusComeback = null;
    target.vLayoutRecommend = null;
    target.vCloseRecommend = null;
    target.vHeaderRecommend = null;
    target.vRecyclerViewRecommend = null;
  }
}
