/*
 * Looks up four required views in an EndingNovelActivity layout: an image, a close icon, a title
 * and a read label. Each is cast to its field type and stored on the activity. This class attaches
 * no click handlers. unbind sets all four fields back to null and rejects a second call.
 */
package vn.braronex.app.peep.screen.imageending.branchnovel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

public final class EndingNovelActivity_ViewBinding implements Unbinder {
  public EndingNovelActivity target;

  @UiThread
  public EndingNovelActivity_ViewBinding(EndingNovelActivity target, View source) {
    this.target = target;

    // If an id is missing, findRequiredView throws IllegalStateException naming the quoted field.
    // castView throws if the found view is not the expected class.
    target.vImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'vImage'"), R.id.iv_image, "field 'vImage'", ImageView.class);
    target.vClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'vClose'"), R.id.iv_close, "field 'vClose'", ImageView.class);
    target.vTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vRead = Utils.castView(Utils.findRequiredView(source, R.id.tv_read, "field 'vRead'"), R.id.tv_read, "field 'vRead'", TextView.class);
  }

  @Override
  public void unbind() {
    EndingNovelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind hit the check above.
    this.target = null;

    target.vImage = null;
    target.vClose = null;
    target.vTitle = null;
    target.vRead = null;
  }
}
