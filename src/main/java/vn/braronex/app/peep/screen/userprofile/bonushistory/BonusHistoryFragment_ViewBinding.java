/*
 * Binds a bonus history fragment's two views from an inflated layout into its fields and clears
 * them again on unbind. The constructor needs a root view that holds both ids. unbind may be
 * called once, and after it the fragment no longer refers to these views.
 */
package vn.braronex.app.peep.screen.userprofile.bonushistory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class BonusHistoryFragment_ViewBinding implements Unbinder {
  public BonusHistoryFragment target;

  @UiThread
  public BonusHistoryFragment_ViewBinding(BonusHistoryFragment target, View source) {
    this.target = target;

    target.vPurchaseHistory = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.rv_purchase_history, "field 'vPurchaseHistory'"), R.id.rv_purchase_history, "field 'vPurchaseHistory'", RecyclerView.class);
    target.vLoading = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BonusHistoryFragment target = this.target;
    // A second unbind finds target already cleared and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPurchaseHistory = null;
    target.vLoading = null;
  }
}
