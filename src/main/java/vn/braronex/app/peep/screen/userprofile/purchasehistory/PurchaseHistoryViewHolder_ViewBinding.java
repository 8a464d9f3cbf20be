/*
 * Binds the row views of a PurchaseHistoryViewHolder from one item view: the date, title, number
 * and payment-type text, a bonus image and an expire-date layout. Five of them are narrowed with
 * castView to TextView or ImageView, while the expire-date layout stays a plain View. unbind nulls
 * the same six fields once. After that, target is null and another call throws
 * IllegalStateException.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PurchaseHistoryViewHolder_ViewBinding implements Unbinder {
  public PurchaseHistoryViewHolder target;

  @UiThread
  public PurchaseHistoryViewHolder_ViewBinding(PurchaseHistoryViewHolder target, View source) {
    // target is stored first because unbind reads it back to find the holder whose fields it
    // clears.
    this.target = target;

    target.tvDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_bonus, "field 'ivBonus'"), R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
    target.tvPaymentType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'"), R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    // Because this view is uncast, the holder can only use View methods on it, such as its
    // visibility.
    target.vLayoutExpireDate = ButterKnifeUtils.findRequiredView(source, R.id.layout_expire_date, "field 'vLayoutExpireDate'");
  }

  @Override
  public void unbind() {
    PurchaseHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.ivBonus = null;
    target.tvPaymentType = null;
    target.vLayoutExpireDate = null;
  }
}
