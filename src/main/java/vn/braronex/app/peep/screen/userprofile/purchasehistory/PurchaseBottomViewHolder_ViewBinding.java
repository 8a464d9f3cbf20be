/*
 * Binds the single message TextView of a PurchaseBottomViewHolder and clears it on unbind. unbind
 * may be called only once per binding, because a nulled target makes a repeat call throw
 * IllegalStateException.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PurchaseBottomViewHolder_ViewBinding implements Unbinder {
  public PurchaseBottomViewHolder target;

  @UiThread
  public PurchaseBottomViewHolder_ViewBinding(PurchaseBottomViewHolder target, View source) {
    this.target = target;

    // castView is given TextView.class to narrow the found view to the field's type.
    target.tvMessage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
