/*
 * Binds the comment list, its container and the loading view into one comment tab fragment, and
 * nulls them on unbind. Each binding serves one bind and one unbind.
 */
package vn.braronex.app.peep.screen.comment;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that CommentChildFragment declares with ButterKnife annotations.
 */
public class CommentChildFragment_ViewBinding implements Unbinder {
  public CommentChildFragment target;

  @UiThread
  public CommentChildFragment_ViewBinding(final CommentChildFragment target, View source) {
    this.target = target;

    target.vRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewComment, "field 'vRecyclerViewComment'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // vLoading must be a LoadingView here; a different view type under that id throws on binding.
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    CommentChildFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerViewComment = null;
    target.container = null;
    target.vLoading = null;
  }
}
