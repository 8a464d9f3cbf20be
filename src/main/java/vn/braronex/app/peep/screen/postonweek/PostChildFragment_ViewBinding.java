/*
 * Wires a list screen's loading view, swipe-to-refresh container and recycler view into the
 * fragment, and sends taps on the retry text to the fragment's onRetryClicked. The retry view is
 * kept in a field so that unbind can remove its click listener after nulling the fragment's view
 * fields. Construction must come before unbind, and a second unbind throws.
 */
package vn.braronex.app.peep.screen.postonweek;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class PostChildFragment_ViewBinding implements Unbinder {
  public PostChildFragment target;

  /**
   * Held only so that unbind can detach the listener set in the constructor.
   */
  public View retryView;

  @UiThread
  public PostChildFragment_ViewBinding(final PostChildFragment target, View source) {
    this.target = target;

    View view;
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.refresh_layout, "field 'vRefresh'"), R.id.refresh_layout, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vPostChild = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_post_child, "field 'vPostChild'"), R.id.rv_post_child, "field 'vPostChild'", RecyclerView.class);
    // The label names a method rather than a field, because this view is not stored on the
    // fragment and is looked up only to attach the listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClicked'");
    retryView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final so the anonymous listener can capture it; the clicked view is ignored,
        // since only one view uses this listener.
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vRefresh = null;
    target.vPostChild = null;

    // Removing the listener drops the view's link to the fragment through the listener, which
    // would otherwise outlive unbind.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
