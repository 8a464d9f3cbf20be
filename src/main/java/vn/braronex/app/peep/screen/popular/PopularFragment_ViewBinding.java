/*
 * Binds the tab layout and view pager of a PopularFragment, and wires the retry view so that
 * clicks call the fragment's onRetryClicked. The binding holds the retry view itself, not the
 * fragment, so unbind can detach its listener.
 */
package vn.braronex.app.peep.screen.popular;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.peep.app.R;

public final class PopularFragment_ViewBinding implements Unbinder {
  public PopularFragment target;

  public View retryView;

  @UiThread
  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    target.vTabLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.tl_popular, "field 'vTabLayout'"), R.id.tl_popular, "field 'vTabLayout'", TabLayout.class);
    target.vPopularViewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.vp_popular, "field 'vPopularViewPager'"), R.id.vp_popular, "field 'vPopularViewPager'", ViewPager.class);
    retryView = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClicked'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so one retry is triggered per burst of taps.
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabLayout = null;
    target.vPopularViewPager = null;

    // The listener captured target, so removing it stops later clicks from reaching an unbound
    // fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
