/*
 * Looks up seven views of one bookshelf ticket row by resource ID under the source view and stores
 * each on the holder's fields, then clears them all in unbind. A binding can be cleared only once,
 * because unbind nulls its own target and throws IllegalStateException if called again.
 */
package vn.braronex.app.peep.screen.log.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BookshelfTicketViewHolder declares with ButterKnife annotations.
 */
public class BookshelfTicketViewHolder_ViewBinding implements Unbinder {
  public BookshelfTicketViewHolder target;

  @UiThread
  public BookshelfTicketViewHolder_ViewBinding(final BookshelfTicketViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.vIvTickets = Utils.findRequiredViewAsType(source, R.id.ic_ticket, "field 'vIvTickets'", ImageView.class);
    target.ivStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'ivStory'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vExpireAt = Utils.findRequiredViewAsType(source, R.id.expire_at, "field 'vExpireAt'", TextView.class);
    target.vNumTicket = Utils.findRequiredViewAsType(source, R.id.num_ticket, "field 'vNumTicket'", TextView.class);
    target.vCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'vCategory'", ImageView.class);
    // The field vDaily0Yen is filled from the ID ic_daily_1_yen, so that ID is the one the layout
    // must hold.
    target.vDaily0Yen = Utils.findRequiredViewAsType(source, R.id.ic_daily_1_yen, "field 'vDaily0Yen'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookshelfTicketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind stop at the check above.
    this.target = null;

    target.vIvTickets = null;
    target.ivStory = null;
    target.tvTitle = null;
    target.vExpireAt = null;
    target.vNumTicket = null;
    target.vCategory = null;
    target.vDaily0Yen = null;
  }
}
