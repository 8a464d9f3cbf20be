/*
 * Binds the image and close ImageViews of an ImageEndingActivity and fails fast if either id is
 * missing or has the wrong type; unbind nulls both fields and may run only once.
 */
package vn.braronex.app.peep.screen.imageending.branch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

public final class ImageEndingActivity_ViewBinding implements Unbinder {
  public ImageEndingActivity target;

  @UiThread
  public ImageEndingActivity_ViewBinding(ImageEndingActivity target, View source) {
    this.target = target;

    target.vImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'vImage'"), R.id.iv_image, "field 'vImage'", ImageView.class);
    target.vClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'vClose'"), R.id.iv_close, "field 'vClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageEndingActivity target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImage = null;
    target.vClose = null;
  }
}
