/*
 * Binds a StarCoinHistoryFragment's RecyclerView and loading LinearLayout from the given root view
 * and clears both fields on unbind. The fragment can use them only between those two calls.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StarCoinHistoryFragment_ViewBinding implements Unbinder {
    public StarCoinHistoryFragment target;

    @UiThread public StarCoinHistoryFragment_ViewBinding(StarCoinHistoryFragment target, View source) {
        this.target = target;

        target.vPurchaseHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_purchase_history, "field 'vPurchaseHistory'"), R.id.rv_purchase_history, "field 'vPurchaseHistory'", RecyclerView.class);
        target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
    }

    @Override public void unbind() {
        // unbind works only once: the first call nulls this.target, so any later call finds null
        // and throws IllegalStateException.
        StarCoinHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vPurchaseHistory = null;
        target.vLoading = null;
    }
}
