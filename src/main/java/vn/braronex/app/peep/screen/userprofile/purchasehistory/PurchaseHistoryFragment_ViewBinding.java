/*
 * Binds the purchase-history RecyclerView and the loading LinearLayout of a
 * PurchaseHistoryFragment from a source view, and unbind nulls both fields. There are no
 * listeners, so clearing the fields is the whole teardown. A repeat unbind throws
 * IllegalStateException.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PurchaseHistoryFragment_ViewBinding implements Unbinder {
  public PurchaseHistoryFragment target;

  @UiThread
  public PurchaseHistoryFragment_ViewBinding(PurchaseHistoryFragment target, View source) {
    this.target = target;

    target.rvPurchaseHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_purchase_history, "field 'rvPurchaseHistory'"), R.id.rv_purchase_history, "field 'rvPurchaseHistory'", RecyclerView.class);
    // This field is typed through LinearLayout.class, unlike the plain View lookups of v_loading
    // in the other bindings.
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchaseHistory = null;
    target.vLoading = null;
  }
}
