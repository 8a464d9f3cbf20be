/*
 * Binds one close button from the source view into the activity and clears it on unbind; the
 * constructor must run first, and a second unbind throws.
 */
package vn.braronex.app.peep.screen.premiumcontent;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PremiumContentActivity_ViewBinding implements Unbinder {
  public PremiumContentActivity target;

  @UiThread
  public PremiumContentActivity_ViewBinding(PremiumContentActivity target, View source) {
    this.target = target;

    // No cast is made, so the field receives a plain View, and no click listener is attached here.
    target.vClose = ButterKnifeUtils.findRequiredView(source, R.id.btn_close, "field 'vClose'");
  }

  @Override
  public void unbind() {
    PremiumContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClose = null;
  }
}
