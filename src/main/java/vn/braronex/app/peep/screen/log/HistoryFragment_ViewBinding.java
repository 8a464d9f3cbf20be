/*
 * Binds HistoryFragment's list screen. It stores the loading view, two empty-state views, the
 * retry area, the story RecyclerView, the status layout, the delete menu text and the restore
 * counter, and all of them are required. Two click paths are wired: tv_menu_delete calls
 * onMenuClicked and tv_retry calls onRetryClicked. unbind nulls every field, removes both
 * listeners and fails if called twice.
 */
package vn.braronex.app.peep.screen.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.EmptyView;
import vn.braronex.app.peep.view.LayoutMyListEmpty;

public class HistoryFragment_ViewBinding implements Unbinder {
  public HistoryFragment target;

  public View menuDeleteView;

  public View retryView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.castView(Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'"), R.id.v_empty, "field 'vEmpty'", EmptyView.class);
    target.vMyListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_my_list_empty, "field 'vMyListEmpty'"), R.id.layout_my_list_empty, "field 'vMyListEmpty'", LayoutMyListEmpty.class);
    // The retry container is stored without a listener; the click is handled on tv_retry further
    // down.
    target.vRetry = Utils.findRequiredView(source, R.id.ll_retry, "field 'vRetry'");
    target.vStories = Utils.castView(Utils.findRequiredView(source, R.id.rv_story, "field 'vStories'"), R.id.rv_story, "field 'vStories'", RecyclerView.class);
    target.vLayoutStatus = Utils.findRequiredView(source, R.id.layout_status, "field 'vLayoutStatus'");
    // The same view becomes vMenuDelete and also gets the onMenuClicked listener; the description
    // covers both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_menu_delete, "field 'vMenuDelete' and method 'onMenuClicked'");
    target.vMenuDelete = Utils.castView(view, R.id.tv_menu_delete, "field 'vMenuDelete'", TextView.class);
    menuDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    target.vRestoreNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_restore_number, "field 'vRestoreNumber'"), R.id.tv_restore_number, "field 'vRestoreNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // Throws IllegalStateException on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vMyListEmpty = null;
    target.vRetry = null;
    target.vStories = null;
    target.vLayoutStatus = null;
    target.vMenuDelete = null;
    target.vRestoreNumber = null;

    // Removing the listeners releases the fragment, which the anonymous listeners hold through the
    // final target.
    menuDeleteView.setOnClickListener(null);
    menuDeleteView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
