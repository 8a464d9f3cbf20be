/*
 * Keeps one reference to each view of an inflated dialog layout, so callers reach the views
 * through fields instead of repeated lookups. The constructor is the only place the fields are
 * set, and every field is final. getRoot hands back the outer RelativeLayout as the ViewBinding
 * root. A fresh inflation needs a new instance, because nothing here can be pointed at other
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.MPlusMediumTextView;
import vn.braronex.app.peep.view.MPlusRegularTextView;

/**
 * View binding of dialog_buy_bulk, the bulk purchase dialog (BuyBulkDialog). Its users inflate the
 * layout and look the views up themselves, then pass them in here in this order.
 */
public final class BulkDialogBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. Its RelativeLayout type means the view
   * passed in as the root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgBuyStar;

  /**
   * Typed as plain View, so any widget placed there fits without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivDownReturnStar;

  @NonNull
  public final LinearLayout layoutBulkReturnStar;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutReturnStar;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout rlTotalCurrency;

  @NonNull
  public final BoldTextView tvBulkDiscount;

  @NonNull
  public final BoldTextView tvBulkReturnStar;

  @NonNull
  public final BoldTextView tvMaxTicket;

  @NonNull
  public final MPlusRegularTextView tvPrice;

  @NonNull
  public final MPlusMediumTextView tvStar;

  @NonNull
  public final BoldTextView tvStarBuyTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTotalCurrency;

  @NonNull
  public final BoldTextView tvTotalStar;

  @NonNull
  public final BoldTextView tvTotalTicket;

  public BulkDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bgBuyStar, @NonNull View divider2, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivDownReturnStar, @NonNull LinearLayout layoutBulkReturnStar, @NonNull ConstraintLayout layoutConfirm, @NonNull ConstraintLayout layoutDiscount, @NonNull RelativeLayout layoutReturnStar, @NonNull RelativeLayout loading, @NonNull RelativeLayout rlTotalCurrency, @NonNull BoldTextView tvBulkDiscount, @NonNull BoldTextView tvBulkReturnStar, @NonNull BoldTextView tvMaxTicket, @NonNull MPlusRegularTextView tvPrice, @NonNull MPlusMediumTextView tvStar, @NonNull BoldTextView tvStarBuyTitle, @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTotalCurrency, @NonNull BoldTextView tvTotalStar, @NonNull BoldTextView tvTotalTicket) {
    this.rootView = rootView;
    this.bgBuyStar = bgBuyStar;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.ivDownReturnStar = ivDownReturnStar;
    this.layoutBulkReturnStar = layoutBulkReturnStar;
    this.layoutConfirm = layoutConfirm;
    this.layoutDiscount = layoutDiscount;
    this.layoutReturnStar = layoutReturnStar;
    this.loading = loading;
    this.rlTotalCurrency = rlTotalCurrency;
    this.tvBulkDiscount = tvBulkDiscount;
    this.tvBulkReturnStar = tvBulkReturnStar;
    this.tvMaxTicket = tvMaxTicket;
    this.tvPrice = tvPrice;
    this.tvStar = tvStar;
    this.tvStarBuyTitle = tvStarBuyTitle;
    this.tvTitle = tvTitle;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvTotalStar = tvTotalStar;
    this.tvTotalTicket = tvTotalTicket;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
