/*
 * Binds a GiftTicketHistoryFragment to its purchase history list and a loading layout, and unbinds
 * it once by clearing both fields.
 */
package vn.braronex.app.peep.screen.userprofile.giftticket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GiftTicketHistoryFragment_ViewBinding implements Unbinder {
  public GiftTicketHistoryFragment target;

  @UiThread
  public GiftTicketHistoryFragment_ViewBinding(GiftTicketHistoryFragment target, View source) {
    this.target = target;

    target.vPurchaseHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_purchase_history, "field 'vPurchaseHistory'"), R.id.rv_purchase_history, "field 'vPurchaseHistory'", RecyclerView.class);
    // v_loading is cast to LinearLayout here, so that id must refer to a LinearLayout in this
    // layout.
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftTicketHistoryFragment target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPurchaseHistory = null;
    target.vLoading = null;
  }
}
