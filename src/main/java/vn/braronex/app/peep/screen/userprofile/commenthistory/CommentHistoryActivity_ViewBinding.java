/*
 * Binds a comment history activity's loading view, header and history list, and routes clicks on
 * the back image to the activity's no-argument onClick. The listener captures the activity, so
 * unbind removes it from the stored back view before dropping that reference.
 */
package vn.braronex.app.peep.screen.userprofile.commenthistory;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

public final class CommentHistoryActivity_ViewBinding implements Unbinder {
  public CommentHistoryActivity target;

  public View imgBackView;

  @UiThread
  public CommentHistoryActivity_ViewBinding(final CommentHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.vLoading = ButterKnifeUtils.requireView(source, R.id.v_loading, "field 'vLoading'");
    target.vHeader = ButterKnifeUtils.requireView(source, R.id.cl_header, "field 'vHeader'");
    target.vHistory = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.rv_history, "field 'vHistory'"), R.id.rv_history, "field 'vHistory'", RecyclerView.class);
    view = ButterKnifeUtils.requireView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the activity's onClick here takes no
        // arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vHeader = null;
    target.vHistory = null;

    // Detach the listener before nulling imgBackView, or the view would keep a listener that still
    // refers to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
