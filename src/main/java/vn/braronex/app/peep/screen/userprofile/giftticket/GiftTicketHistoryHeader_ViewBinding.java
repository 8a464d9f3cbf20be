/*
 * Binds a GiftTicketHistoryHeader's single gift ticket text view and clears it on unbind.
 */
package vn.braronex.app.peep.screen.userprofile.giftticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GiftTicketHistoryHeader_ViewBinding implements Unbinder {
  public GiftTicketHistoryHeader target;

  @UiThread
  public GiftTicketHistoryHeader_ViewBinding(GiftTicketHistoryHeader target, View source) {
    this.target = target;

    target.tvGiftTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvGiftTicket, "field 'tvGiftTicket'"), R.id.tvGiftTicket, "field 'tvGiftTicket'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftTicketHistoryHeader target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftTicket = null;
  }
}
