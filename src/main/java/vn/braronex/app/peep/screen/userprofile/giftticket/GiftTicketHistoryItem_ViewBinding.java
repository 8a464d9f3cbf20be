/*
 * Binds a GiftTicketHistoryItem to the ten views of one history row. These are the receive date,
 * purchaser, title, subtitle, description, bonus layout, bought item, expire date and its title,
 * and the expire date layout. The views are located under source and cast to TextView,
 * ConstraintLayout or LinearLayout. No click listeners are set, so unbind only clears the fields,
 * once.
 */
package vn.braronex.app.peep.screen.userprofile.giftticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GiftTicketHistoryItem_ViewBinding implements Unbinder {
  public GiftTicketHistoryItem target;

  @UiThread
  public GiftTicketHistoryItem_ViewBinding(GiftTicketHistoryItem target, View source) {
    this.target = target;

    // Each field is looked up by an id of the same name and cast to the class shown; a view of
    // another class at that id would not fit the field.
    target.tvReceiveDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvReceiveDate, "field 'tvReceiveDate'"), R.id.tvReceiveDate, "field 'tvReceiveDate'", TextView.class);
    target.tvPurchaseBy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPurchaseBy, "field 'tvPurchaseBy'"), R.id.tvPurchaseBy, "field 'tvPurchaseBy'", TextView.class);
    target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // layoutBonus is cast to ConstraintLayout, unlike layoutExpireDate, which is a LinearLayout.
    target.layoutBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutBonus, "field 'layoutBonus'"), R.id.layoutBonus, "field 'layoutBonus'", ConstraintLayout.class);
    target.tvBoughtItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvBoughtItem, "field 'tvBoughtItem'"), R.id.tvBoughtItem, "field 'tvBoughtItem'", TextView.class);
    // tvExpireDate and tvExpireDateTitle are separate views, both found under source.
    target.tvExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'"), R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    target.tvExpireDateTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'"), R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'", TextView.class);
    target.layoutExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutExpireDate, "field 'layoutExpireDate'"), R.id.layoutExpireDate, "field 'layoutExpireDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first turns a repeated unbind into an IllegalStateException.
    GiftTicketHistoryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are cleared, so the item keeps no views from the row
    // it was bound to.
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
