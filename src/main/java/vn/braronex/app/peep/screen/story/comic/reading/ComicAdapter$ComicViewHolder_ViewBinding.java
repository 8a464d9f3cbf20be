/*
 * Wires ComicAdapter.ComicViewHolder's four view fields from an inflated comic page and releases
 * them again. The constructor looks up each id under source and assigns it straight into the
 * holder. unbind clears this binding's own target before nulling the same four fields, so a second
 * unbind throws instead of running twice.
 */
package vn.braronex.app.peep.screen.story.comic.reading;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.chrisbanes.photoview.PhotoView;
import jp.peep.app.R;

/**
 * Binds the views and clicks that ComicAdapter.ComicViewHolder declares with ButterKnife annotations.
 */
public class ComicAdapter$ComicViewHolder_ViewBinding implements Unbinder {
  public ComicAdapter.ComicViewHolder target;

  @UiThread
  public ComicAdapter$ComicViewHolder_ViewBinding(final ComicAdapter.ComicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when iv_comic is absent or is not a PhotoView. The quoted
    // field name only labels that error.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_comic, "field 'photoView'", PhotoView.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.vReload = Utils.findRequiredView(source, R.id.tv_reload, "field 'vReload'");
  }

  @Override
  public void unbind() {
    ComicAdapter.ComicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.layoutLoading = null;
    target.layoutError = null;
    target.vReload = null;
  }
}
