package databinding;

import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * View binding of dialog_rental_daily_0_yen, the daily 0-yen rental offer of ChapterDialog. Its
 * user inflates the layout and looks the views up itself, then passes them in here in this order.
 */
public final class DialogRentalDaily0YenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final BoldTextView vClose;

  @NonNull
  public final BoldTextView vRental;

  public DialogRentalDaily0YenBinding(@NonNull RelativeLayout rootView, @NonNull RegularTextView tvTime, @NonNull BoldTextView vClose, @NonNull BoldTextView vRental) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.vClose = vClose;
    this.vRental = vRental;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
