/*
 * Binds the loading view and the list of a PopularChildFragment, and routes clicks on the retry
 * view to its onRetryClicked. The constructor runs once after inflation, and unbind runs once to
 * release everything.
 */
package vn.braronex.app.peep.screen.popular.childlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class PopularChildFragment_ViewBinding implements Unbinder {
  public PopularChildFragment target;

  public View retryView;

  @UiThread
  public PopularChildFragment_ViewBinding(PopularChildFragment target, View source) {
    this.target = target;

    target.vLoading = Utils.castView(
        Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vPopularList = Utils.castView(
        Utils.findRequiredView(source, R.id.rv_popular_child, "field 'vPopularList'"), R.id.rv_popular_child, "field 'vPopularList'", RecyclerView.class);
    // This lookup uses a method label in its error text. The view is kept in this binding only so
    // that unbind can reach it again.
    retryView = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClicked'");
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PopularChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vPopularList = null;

    // The listener is cleared before the view is dropped, because the anonymous listener captured
    // target and would otherwise keep calling it.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
