/*
 * Fills a bonus history row holder's nine view fields from the row's root view and nulls them all
 * on unbind. Eight lookups are checked against a widget class. The expire-date container is taken
 * as a plain View, so whatever view carries that id is accepted. Each binding instance can be
 * unbound once.
 */
package vn.braronex.app.peep.screen.userprofile.bonushistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class BonusHistoryViewHolder_ViewBinding implements Unbinder {
  public BonusHistoryViewHolder target;

  @UiThread
  public BonusHistoryViewHolder_ViewBinding(BonusHistoryViewHolder target, View source) {
    this.target = target;

    target.tvDate = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleStory = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_title_story, "field 'tvTitleStory'"), R.id.tv_title_story, "field 'tvTitleStory'", TextView.class);
    target.tvNumber = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivBonus = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.iv_bonus, "field 'ivBonus'"), R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
    target.tvPaymentType = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_payment_type, "field 'tvPaymentType'"), R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    // There is no requireViewAsType wrapper here, so whatever view carries this id is stored as a
    // plain View.
    target.vLayoutExpireDate = ButterKnifeUtils.requireView(source, R.id.layout_expire_date, "field 'vLayoutExpireDate'");
    target.tvExpireDateTitle = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_expire_date_title, "field 'tvExpireDateTitle'"), R.id.tv_expire_date_title, "field 'tvExpireDateTitle'", TextView.class);
    target.tvExpireDate = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_expire_date, "field 'tvExpireDate'"), R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first marks it as spent, so a repeated call is caught
    // by the check above.
    this.target = null;

    // Nulling every bound field makes the holder drop its view references. The holder's view
    // fields stay null until a new binding is built for it.
    target.tvDate = null;
    target.tvTitle = null;
    target.tvTitleStory = null;
    target.tvNumber = null;
    target.ivBonus = null;
    target.tvPaymentType = null;
    target.vLayoutExpireDate = null;
    target.tvExpireDateTitle = null;
    target.tvExpireDate = null;
  }
}
