/*
 * Binds the one rental-tickets text view of a RentalTicketHistoryHeader from a given view tree and
 * releases it on unbind, which throws if called a second time.
 */
package vn.braronex.app.peep.screen.userprofile.rentalticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class RentalTicketHistoryHeader_ViewBinding implements Unbinder {
    public RentalTicketHistoryHeader target;

    @UiThread public RentalTicketHistoryHeader_ViewBinding(RentalTicketHistoryHeader target, View source) {
        this.target = target;

        target.tvRentalTickets = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvRentalTickets, "field 'tvRentalTickets'"), R.id.tvRentalTickets, "field 'tvRentalTickets'", TextView.class);
    }

    @Override public void unbind() {
        // Copied to a local first so the field can still be cleared after this.target is nulled on
        // the next line.
        RentalTicketHistoryHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRentalTickets = null;
    }
}
