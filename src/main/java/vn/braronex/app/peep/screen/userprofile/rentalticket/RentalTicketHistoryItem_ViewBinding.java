/*
 * Connects ten views of a RentalTicketHistoryItem to the target's fields by resource id, and nulls
 * the same ten fields in unbind. Eight of them are TextViews, plus a bonus ConstraintLayout and an
 * expire-date LinearLayout. Once the constructor returns normally, the item can use every field.
 * After unbind they are null again and the binding cannot be used a second time.
 */
package vn.braronex.app.peep.screen.userprofile.rentalticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class RentalTicketHistoryItem_ViewBinding implements Unbinder {
    public RentalTicketHistoryItem target;

    /**
     * Must run on the UI thread, as the annotation marks. Each view is looked up by id in source
     * and cast to the field's declared type, so the layout must hold a view of that type under
     * each id. The target is stored first, so if one lookup throws partway, the fields assigned
     * before it stay set.
     */
    @UiThread public RentalTicketHistoryItem_ViewBinding(RentalTicketHistoryItem target, View source) {
        this.target = target;

        target.tvReceiveDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvReceiveDate, "field 'tvReceiveDate'"), R.id.tvReceiveDate, "field 'tvReceiveDate'", TextView.class);
        target.tvPurchaseBy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPurchaseBy, "field 'tvPurchaseBy'"), R.id.tvPurchaseBy, "field 'tvPurchaseBy'", TextView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // The bonus block is bound as a ConstraintLayout, while the expire-date container below is
        // a LinearLayout.
        target.layoutBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutBonus, "field 'layoutBonus'"), R.id.layoutBonus, "field 'layoutBonus'", ConstraintLayout.class);
        target.tvBoughtItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvBoughtItem, "field 'tvBoughtItem'"), R.id.tvBoughtItem, "field 'tvBoughtItem'", TextView.class);
        target.tvExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'"), R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
        target.tvExpireDateTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'"), R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'", TextView.class);
        target.layoutExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutExpireDate, "field 'layoutExpireDate'"), R.id.layoutExpireDate, "field 'layoutExpireDate'", LinearLayout.class);
    }

    /**
     * Clears the same ten fields the constructor set. Keep both lists in step when a view is added
     * or removed.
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
