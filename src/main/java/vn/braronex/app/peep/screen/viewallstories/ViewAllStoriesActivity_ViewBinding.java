/*
 * Attaches ViewAllStoriesActivity's five screen views to its fields from the root view: genre
 * title, stories list, loading view, back image and close image. It detaches them on unbind. Only
 * views are bound here; no click listener is set on any of them.
 */
package vn.braronex.app.peep.screen.viewallstories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that ViewAllStoriesActivity declares with ButterKnife annotations.
 */
public class ViewAllStoriesActivity_ViewBinding implements Unbinder {
  public ViewAllStoriesActivity target;

  @UiThread
  public ViewAllStoriesActivity_ViewBinding(final ViewAllStoriesActivity target, View source) {
    this.target = target;

    target.vGenreTitle = Utils.findRequiredViewAsType(source, R.id.vGenreTitle, "field 'vGenreTitle'", TextView.class);
    target.vStoriesList = Utils.findRequiredViewAsType(source, R.id.vStoriesList, "field 'vStoriesList'", RecyclerView.class);
    // The class check is against LoadingView, so the view under this id must be a LoadingView or a
    // subclass of it.
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewAllStoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes every later unbind throw.
    this.target = null;

    target.vGenreTitle = null;
    target.vStoriesList = null;
    target.vLoading = null;
    target.imgBack = null;
    target.imgClose = null;
  }
}
