/*
 * Gives a StoreActivity its close button view from the layout and nulls it again on unbind. No
 * click listener is attached here, so unbind only has to drop the reference and the target.
 */
package vn.braronex.app.peep.screen.store;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StoreActivity_ViewBinding implements Unbinder {
  public StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.vClose = ButterKnifeUtils.findRequired(source, R.id.btn_close, "field 'vClose'");
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClose = null;
  }
}
