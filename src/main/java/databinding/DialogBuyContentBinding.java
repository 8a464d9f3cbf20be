/*
 * Holds final references to the views of one inflated purchase dialog layout, so callers reach
 * them without repeated lookups. The constructor only stores what it is given, in parameter order,
 * so a binding never changes after it is built. getRoot hands back the layout's top view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;

/**
 * View binding of dialog_buy_content, the star purchase of a locked balloon in BuyContentDialog.
 * Its users inflate the layout and look the views up themselves, then pass them in here in this
 * order.
 */
public final class DialogBuyContentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final RelativeLayout rlTotalCurrency;

  @NonNull
  public final BoldTextView tvMaxTicket;

  @NonNull
  public final BoldTextView tvStar;

  @NonNull
  public final BoldTextView tvStarTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTotalCurrency;

  @NonNull
  public final BoldTextView tvTotalStar;

  @NonNull
  public final BoldTextView tvTotalTicket;

  /**
   * Arguments are matched by position only, and seven BoldTextView parameters follow each other,
   * so swapping two of them still compiles and binds the wrong text view.
   */
  public DialogBuyContentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutStar, @NonNull RelativeLayout rlTotalCurrency, @NonNull BoldTextView tvMaxTicket, @NonNull BoldTextView tvStar, @NonNull BoldTextView tvStarTitle, @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTotalCurrency, @NonNull BoldTextView tvTotalStar, @NonNull BoldTextView tvTotalTicket) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutStar = layoutStar;
    this.rlTotalCurrency = rlTotalCurrency;
    this.tvMaxTicket = tvMaxTicket;
    this.tvStar = tvStar;
    this.tvStarTitle = tvStarTitle;
    this.tvTitle = tvTitle;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvTotalStar = tvTotalStar;
    this.tvTotalTicket = tvTotalTicket;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
