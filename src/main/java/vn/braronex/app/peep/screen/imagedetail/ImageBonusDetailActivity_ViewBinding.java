/*
 * Binds ImageBonusDetailActivity's screen: a loading view, the image with its dark overlay,
 * description, save and gacha labels, an error layout, a status block with icon and text, and a
 * reload row. It also wires a close icon whose click calls onClose. The listener captures the
 * final target parameter, so unbind must detach it as well as null the eleven fields. A null
 * target means the binding was already released, and unbind throws.
 */
package vn.braronex.app.peep.screen.imagedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

public final class ImageBonusDetailActivity_ViewBinding implements Unbinder {
  public ImageBonusDetailActivity target;

  /**
   * The close icon is not stored on the activity, so this field is the only way unbind can reach
   * it.
   */
  public View closeView;

  @UiThread
  public ImageBonusDetailActivity_ViewBinding(final ImageBonusDetailActivity target, View source) {
    this.target = target;

    View view;
    // The loading view, dark layer, error, status and reload views are kept as plain View and are
    // not cast.
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_image, "field 'vImage'"), R.id.iv_image, "field 'vImage'", ImageView.class);
    target.vLayoutDark = ButterKnifeUtils.findRequiredView(source, R.id.layout_dark, "field 'vLayoutDark'");
    target.vDes = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_des, "field 'vDes'"), R.id.tv_des, "field 'vDes'", TextView.class);
    target.vSave = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_save, "field 'vSave'"), R.id.tv_save, "field 'vSave'", TextView.class);
    target.vGachaTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_gacha_top, "field 'vGachaTop'"), R.id.tv_gacha_top, "field 'vGachaTop'", TextView.class);
    target.vError = ButterKnifeUtils.findRequiredView(source, R.id.layout_error, "field 'vError'");
    target.vLayoutStatus = ButterKnifeUtils.findRequiredView(source, R.id.layout_status, "field 'vLayoutStatus'");
    target.vImageStatus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_status, "field 'vImageStatus'"), R.id.iv_status, "field 'vImageStatus'", ImageView.class);
    target.vTextStatus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_status, "field 'vTextStatus'"), R.id.tv_status, "field 'vTextStatus'", TextView.class);
    target.vReload = ButterKnifeUtils.findRequiredView(source, R.id.ll_reload, "field 'vReload'");
    // This id is bound only to a method, not a field, so the view is held in closeView instead.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    ImageBonusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vImage = null;
    target.vLayoutDark = null;
    target.vDes = null;
    target.vSave = null;
    target.vGachaTop = null;
    target.vError = null;
    target.vLayoutStatus = null;
    target.vImageStatus = null;
    target.vTextStatus = null;
    target.vReload = null;

    // The anonymous listener still holds its own captured target until it is removed here.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
