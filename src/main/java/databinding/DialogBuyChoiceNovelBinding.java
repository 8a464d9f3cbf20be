/*
 * Keeps the paid-choice dialog's views as typed final fields, all set at once by the public
 * constructor. It assigns its sixteen arguments as given and checks none of them, so a wrong or
 * null view goes unnoticed until used. getRoot returns the RelativeLayout passed first.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * View binding of dialog_buy_choice_novel, the paid-choice dialog of BuyChoiceDialog. Its users
 * inflate the layout and look the views up themselves, then pass them in here in this order.
 */
public final class DialogBuyChoiceNovelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTotalCurrency;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final RegularTextView vDescription;

  /**
   * vDivider is the only field typed as a bare View, so only View methods such as setVisibility
   * apply to it without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final BoldTextView vHeader;

  @NonNull
  public final AppCompatImageView vIconPrice;

  @NonNull
  public final BoldTextView vMaxTicket;

  @NonNull
  public final BoldTextView vPrice;

  @NonNull
  public final BoldTextView vSelectOption;

  @NonNull
  public final RegularTextView vTitle;

  @NonNull
  public final BoldTextView vTotalCurrency;

  @NonNull
  public final BoldTextView vTotalStar;

  @NonNull
  public final BoldTextView vTotalTicket;

  /**
   * The fifteen parameters after rootView follow the field order. Several share BoldTextView
   * (vHeader, vMaxTicket, vPrice, vSelectOption and the three totals), so arguments swapped among
   * them still compile.
   */
  public DialogBuyChoiceNovelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutPrice, @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout layoutTotalCurrency, @NonNull AppCompatImageView vClose, @NonNull RegularTextView vDescription, @NonNull View vDivider, @NonNull BoldTextView vHeader, @NonNull AppCompatImageView vIconPrice, @NonNull BoldTextView vMaxTicket, @NonNull BoldTextView vPrice, @NonNull BoldTextView vSelectOption, @NonNull RegularTextView vTitle, @NonNull BoldTextView vTotalCurrency, @NonNull BoldTextView vTotalStar, @NonNull BoldTextView vTotalTicket) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.layoutTotalCurrency = layoutTotalCurrency;
    this.vClose = vClose;
    this.vDescription = vDescription;
    this.vDivider = vDivider;
    this.vHeader = vHeader;
    this.vIconPrice = vIconPrice;
    this.vMaxTicket = vMaxTicket;
    this.vPrice = vPrice;
    this.vSelectOption = vSelectOption;
    this.vTitle = vTitle;
    this.vTotalCurrency = vTotalCurrency;
    this.vTotalStar = vTotalStar;
    this.vTotalTicket = vTotalTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
