package vn.braronex.app.peep.screen.userprofile.rentalticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

/**
 * Binding for one rental ticket history row. The ten views bound in the constructor are the same
 * ten cleared in unbind, so keep both lists in step.
 */
public final class RentalTicketHistoryItem_ViewBinding implements Unbinder {
    public RentalTicketHistoryItem target;

    @UiThread public RentalTicketHistoryItem_ViewBinding(RentalTicketHistoryItem target, View source) {
        this.target = target;

        // Each view is looked up by id in source and cast to the class given last. The row layout
        // must therefore hold every id here, including layoutBonus and layoutExpireDate.
        target.tvReceiveDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvReceiveDate, "field 'tvReceiveDate'"), R.Id.tvReceiveDate, "field 'tvReceiveDate'", TextView.class);
        target.tvPurchaseBy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvPurchaseBy, "field 'tvPurchaseBy'"), R.Id.tvPurchaseBy, "field 'tvPurchaseBy'", TextView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvTitle, "field 'tvTitle'"), R.Id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvSubTitle, "field 'tvSubTitle'"), R.Id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvDescription, "field 'tvDescription'"), R.Id.tvDescription, "field 'tvDescription'", TextView.class);
        target.layoutBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.layoutBonus, "field 'layoutBonus'"), R.Id.layoutBonus, "field 'layoutBonus'", ConstraintLayout.class);
        target.tvBoughtItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvBoughtItem, "field 'tvBoughtItem'"), R.Id.tvBoughtItem, "field 'tvBoughtItem'", TextView.class);
        target.tvExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvExpireDate, "field 'tvExpireDate'"), R.Id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
        target.tvExpireDateTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.tvExpireDateTitle, "field 'tvExpireDateTitle'"), R.Id.tvExpireDateTitle, "field 'tvExpireDateTitle'", TextView.class);
        target.layoutExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.Id.layoutExpireDate, "field 'layoutExpireDate'"), R.Id.layoutExpireDate, "field 'layoutExpireDate'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call. Target is nulled before the fields, so the
     * binding stops referencing the row.
     */
    @Override public void unbind() {
        RentalTicketHistoryItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceiveDate = null;
        target.tvPurchaseBy = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDescription = null;
        target.layoutBonus = null;
        target.tvBoughtItem = null;
        target.tvExpireDate = null;
        target.tvExpireDateTitle = null;
        target.layoutExpireDate = null;
    }
}
