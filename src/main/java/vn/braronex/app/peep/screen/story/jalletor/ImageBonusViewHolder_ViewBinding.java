/*
 * Fills the view holder's image, overlay and text fields from an item view, and nulls them on
 * unbind, which throws if called a second time.
 */
package vn.braronex.app.peep.screen.story.jalletor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

public final class ImageBonusViewHolder_ViewBinding implements Unbinder {
  public ImageBonusViewHolder target;

  @UiThread
  public ImageBonusViewHolder_ViewBinding(ImageBonusViewHolder target, View source) {
    this.target = target;

    target.vImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'vImage'"), R.id.iv_image, "field 'vImage'", ImageView.class);
    // This field is stored as a plain View with no cast, so any view class at view_dark satisfies
    // it. The other two fields must be an ImageView and a TextView.
    target.vDark = Utils.findRequiredView(source, R.id.view_dark, "field 'vDark'");
    target.vDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'vDes'"), R.id.tv_des, "field 'vDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageBonusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImage = null;
    target.vDark = null;
    target.vDes = null;
  }
}
