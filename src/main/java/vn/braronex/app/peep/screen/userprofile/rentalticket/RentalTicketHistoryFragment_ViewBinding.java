/*
 * Fills a RentalTicketHistoryFragment's list and loading views from the layout passed in, and
 * clears them again on unbind. The constructor must run before the fragment reads those fields,
 * and unbind may run only once per binding.
 */
package vn.braronex.app.peep.screen.userprofile.rentalticket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class RentalTicketHistoryFragment_ViewBinding implements Unbinder {
    public RentalTicketHistoryFragment target;

    @UiThread public RentalTicketHistoryFragment_ViewBinding(RentalTicketHistoryFragment target, View source) {
        this.target = target;

        target.vPurchaseHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_purchase_history, "field 'vPurchaseHistory'"), R.id.rv_purchase_history, "field 'vPurchaseHistory'", RecyclerView.class);
        target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
    }

    @Override public void unbind() {
        RentalTicketHistoryFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vPurchaseHistory = null;
        target.vLoading = null;
    }
}
