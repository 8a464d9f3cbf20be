/*
 * Binds ForceUpdateActivity's views. Two ImageViews and two ConstraintLayouts are looked up by id
 * in the source view and cast to their expected classes, and the Play Store button is wired so
 * that a click calls the activity's onClick. unbind clears the four fields and detaches that
 * listener. The target is nulled first, so the binding cannot be released twice.
 */
package vn.braronex.app.peep.screen.forceupdate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

public final class ForceUpdateActivity_ViewBinding implements Unbinder {
  public ForceUpdateActivity target;

  /**
   * Holds the button that received the listener, because none of the target's fields keep it and
   * unbind needs it to remove the listener.
   */
  public View playStoreView;

  @UiThread
  public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.vGradientTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_gradient_top, "field 'vGradientTop'"), R.id.layout_gradient_top, "field 'vGradientTop'", ImageView.class);
    target.vLayoutImageCharacter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_image_character, "field 'vLayoutImageCharacter'"), R.id.layout_image_character, "field 'vLayoutImageCharacter'", ConstraintLayout.class);
    target.vLayoutForceUpdate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_force_update, "field 'vLayoutForceUpdate'"), R.id.cl_force_update, "field 'vLayoutForceUpdate'", ConstraintLayout.class);
    target.vImageTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_title, "field 'vImageTitle'"), R.id.iv_title, "field 'vImageTitle'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_play_store, "method 'onClick'");
    playStoreView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.vGradientTop = null;
    target.vLayoutImageCharacter = null;
    target.vLayoutForceUpdate = null;
    target.vImageTitle = null;

    playStoreView.setOnClickListener(null);
    playStoreView = null;
  }
}
