/*
 * Holds final references to the views of the reselect-branch confirmation layout, stored once by
 * the constructor in parameter order. ChoiceDialog builds it lazily from its inflated root with
 * one findViewById per view, in the same order. It then fills the title, choice and price views,
 * hides the parts its single-choice form does not use, and wires the clicks. getRoot supplies the
 * view that ChoiceDialog sets as its content.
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
 * View binding of dialog_confirm_reselect_branch, the confirmation of ReselectBranchDialog. Its
 * users inflate the layout and look the views up themselves, then pass them in here in this order.
 */
public final class DialogReselectBranchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * ChoiceDialog.updateTicketState shows exactly one of imgFree and layoutPrice: a cost of 0 shows
   * this free mark and hides the price row, and a cost of 3 does the reverse.
   */
  @NonNull
  public final AppCompatImageView imgFree;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Hidden by ChoiceDialog, since only the second price row carries the choice's price.
   */
  @NonNull
  public final AppCompatImageView ivCoinOne;

  /**
   * Shows the icon that costIcon picks for the choice's cost type, beside tvPriceTwo.
   */
  @NonNull
  public final AppCompatImageView ivCoinTwo;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Together with vPlus, opens the store with the same premium flag.
   */
  @NonNull
  public final ConstraintLayout layoutBuySubscription;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final RelativeLayout rlTotalCurrency;

  @NonNull
  public final BoldTextView tvBuySubscription;

  @NonNull
  public final RegularTextView tvChoice;

  @NonNull
  public final BoldTextView tvMaxTicket;

  @NonNull
  public final BoldTextView tvPriceOne;

  @NonNull
  public final BoldTextView tvPriceTwo;

  @NonNull
  public final BoldTextView tvReselectBranch;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTotalCurrency;

  @NonNull
  public final BoldTextView tvTotalStar;

  @NonNull
  public final BoldTextView tvTotalTicket;

  @NonNull
  public final AppCompatImageView vPlus;

  /**
   * Hidden by ChoiceDialog, which leaves vSelect as the only row that takes the choice.
   */
  @NonNull
  public final LinearLayout vReselect;

  /**
   * Dismisses the dialog first, then reports the choice and its balloon id to the listener.
   */
  @NonNull
  public final LinearLayout vSelect;

  public DialogReselectBranchBinding(@NonNull RelativeLayout rootView, @NonNull View divider, @NonNull AppCompatImageView imgFree, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoinOne, @NonNull AppCompatImageView ivCoinTwo, @NonNull LinearLayout layoutAction, @NonNull ConstraintLayout layoutBuySubscription, @NonNull LinearLayout layoutPrice, @NonNull RelativeLayout rlTotalCurrency, @NonNull BoldTextView tvBuySubscription, @NonNull RegularTextView tvChoice, @NonNull BoldTextView tvMaxTicket, @NonNull BoldTextView tvPriceOne, @NonNull BoldTextView tvPriceTwo, @NonNull BoldTextView tvReselectBranch, @NonNull BoldTextView tvSave, @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTotalCurrency, @NonNull BoldTextView tvTotalStar, @NonNull BoldTextView tvTotalTicket, @NonNull AppCompatImageView vPlus, @NonNull LinearLayout vReselect, @NonNull LinearLayout vSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgFree = imgFree;
    this.ivClose = ivClose;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.layoutAction = layoutAction;
    this.layoutBuySubscription = layoutBuySubscription;
    this.layoutPrice = layoutPrice;
    this.rlTotalCurrency = rlTotalCurrency;
    this.tvBuySubscription = tvBuySubscription;
    this.tvChoice = tvChoice;
    this.tvMaxTicket = tvMaxTicket;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceTwo = tvPriceTwo;
    this.tvReselectBranch = tvReselectBranch;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvTotalStar = tvTotalStar;
    this.tvTotalTicket = tvTotalTicket;
    this.vPlus = vPlus;
    this.vReselect = vReselect;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
