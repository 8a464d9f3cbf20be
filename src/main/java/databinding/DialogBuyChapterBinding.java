/*
 * Holds the views of the chapter-buy dialog as typed final fields, so callers reach them without
 * repeated lookups. The public constructor is the only way to build one. It stores each argument
 * as given, without any lookup or null check. As a result, the @NonNull annotations are a promise
 * kept by the caller, not something enforced here. getRoot hands back the RelativeLayout passed
 * first.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.MPlusMediumTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * View binding of dialog_buy_chapter_new, the read-method dialog of BuyChapterDialog. Its users
 * inflate the layout and look the views up themselves, then pass them in here in this order.
 */
public final class DialogBuyChapterBinding implements ViewBinding {
  /**
   * Kept private, so callers read it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgFree;

  @NonNull
  public final AppCompatImageView imgOfferWallFree;

  @NonNull
  public final AppCompatImageView ivBadgePreRead;

  @NonNull
  public final AppCompatImageView ivBadgeRead;

  /**
   * ivBanner is a plain ImageView, while the other image fields are AppCompatImageView, so code
   * written against the AppCompat type does not apply to it unchanged.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutBadge;

  /**
   * layoutBuySubscription and layoutOfferWall are CardViews, unlike the LinearLayout rows around
   * them, so code that handles the rows generically must not cast these to LinearLayout.
   */
  @NonNull
  public final CardView layoutBuySubscription;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Not a view but the nested binding of the included count row. Its text view is reached through
   * it, as layoutCountVideoReward.tvRemainingCount, and its own root through getRoot.
   */
  @NonNull
  public final CountVideoRewardBinding layoutCountVideoReward;

  @NonNull
  public final LinearLayout layoutDaily0Yen;

  @NonNull
  public final LinearLayout layoutDailyBonus;

  @NonNull
  public final LinearLayoutCompat layoutDialog;

  @NonNull
  public final LinearLayout layoutGiftTicket;

  @NonNull
  public final LinearLayout layoutGiftTicketInfo;

  /**
   * layoutHelp is typed AppCompatImageView rather than a layout, so it takes no child views.
   */
  @NonNull
  public final AppCompatImageView layoutHelp;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final CardView layoutOfferWall;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final LinearLayout layoutTextFree;

  @NonNull
  public final LinearLayout layoutTicket;

  @NonNull
  public final LinearLayout layoutVideoReward;

  @NonNull
  public final RelativeLayout rlTotalCurrency;

  @NonNull
  public final BoldTextView tvBuySubscription;

  @NonNull
  public final RegularTextView tvChapterNumber;

  @NonNull
  public final RegularTextView tvChapterTitle;

  @NonNull
  public final RegularTextView tvComment;

  @NonNull
  public final BoldTextView tvDailyBonus;

  @NonNull
  public final MPlusMediumTextView tvGiftTicket;

  @NonNull
  public final BoldTextView tvGiftTicketTitle;

  @NonNull
  public final RegularTextView tvInfo;

  @NonNull
  public final BoldTextView tvNumberGiftTicket;

  @NonNull
  public final BoldTextView tvOfferWallTitle;

  @NonNull
  public final MPlusMediumTextView tvRemainingDailyBonus;

  @NonNull
  public final BoldTextView tvRemainingTime0Yen;

  @NonNull
  public final MPlusMediumTextView tvStar;

  @NonNull
  public final BoldTextView tvStarTitle;

  @NonNull
  public final MPlusMediumTextView tvTicket;

  @NonNull
  public final BoldTextView tvTicketTitle;

  @NonNull
  public final BoldTextView tvTotalCurrency;

  @NonNull
  public final MPlusMediumTextView tvTotalStar;

  @NonNull
  public final BoldTextView tvVideoRewardTitle;

  /**
   * vLoading is a FrameLayout here, while DialogBonusBinding's vLoading is a LoadingView, so code
   * shared between the two dialogs cannot treat the two fields alike.
   */
  @NonNull
  public final FrameLayout vLoading;

  /**
   * Takes 44 parameters: rootView first, then the 43 public fields in their declared order, which
   * is alphabetical by name. Many neighbours share a type, such as the BoldTextView titles, so two
   * swapped arguments still compile and silently bind the wrong views.
   */
  public DialogBuyChapterBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgFree, @NonNull AppCompatImageView imgOfferWallFree, @NonNull AppCompatImageView ivBadgePreRead, @NonNull AppCompatImageView ivBadgeRead, @NonNull ImageView ivBanner, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutBadge, @NonNull CardView layoutBuySubscription, @NonNull LinearLayout layoutComment, @NonNull CountVideoRewardBinding layoutCountVideoReward, @NonNull LinearLayout layoutDaily0Yen, @NonNull LinearLayout layoutDailyBonus, @NonNull LinearLayoutCompat layoutDialog, @NonNull LinearLayout layoutGiftTicket, @NonNull LinearLayout layoutGiftTicketInfo, @NonNull AppCompatImageView layoutHelp, @NonNull ConstraintLayout layoutInfo, @NonNull CardView layoutOfferWall, @NonNull LinearLayout layoutStar, @NonNull LinearLayout layoutTextFree, @NonNull LinearLayout layoutTicket, @NonNull LinearLayout layoutVideoReward, @NonNull RelativeLayout rlTotalCurrency, @NonNull BoldTextView tvBuySubscription, @NonNull RegularTextView tvChapterNumber, @NonNull RegularTextView tvChapterTitle, @NonNull RegularTextView tvComment, @NonNull BoldTextView tvDailyBonus, @NonNull MPlusMediumTextView tvGiftTicket, @NonNull BoldTextView tvGiftTicketTitle, @NonNull RegularTextView tvInfo, @NonNull BoldTextView tvNumberGiftTicket, @NonNull BoldTextView tvOfferWallTitle, @NonNull MPlusMediumTextView tvRemainingDailyBonus, @NonNull BoldTextView tvRemainingTime0Yen, @NonNull MPlusMediumTextView tvStar, @NonNull BoldTextView tvStarTitle, @NonNull MPlusMediumTextView tvTicket, @NonNull BoldTextView tvTicketTitle, @NonNull BoldTextView tvTotalCurrency, @NonNull MPlusMediumTextView tvTotalStar, @NonNull BoldTextView tvVideoRewardTitle, @NonNull FrameLayout vLoading) {
    // Plain assignments only. A null passed in shows up only later, when some caller touches that
    // field.
    this.rootView = rootView;
    this.imgFree = imgFree;
    this.imgOfferWallFree = imgOfferWallFree;
    this.ivBadgePreRead = ivBadgePreRead;
    this.ivBadgeRead = ivBadgeRead;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.layoutBadge = layoutBadge;
    this.layoutBuySubscription = layoutBuySubscription;
    this.layoutComment = layoutComment;
    this.layoutCountVideoReward = layoutCountVideoReward;
    this.layoutDaily0Yen = layoutDaily0Yen;
    this.layoutDailyBonus = layoutDailyBonus;
    this.layoutDialog = layoutDialog;
    this.layoutGiftTicket = layoutGiftTicket;
    this.layoutGiftTicketInfo = layoutGiftTicketInfo;
    this.layoutHelp = layoutHelp;
    this.layoutInfo = layoutInfo;
    this.layoutOfferWall = layoutOfferWall;
    this.layoutStar = layoutStar;
    this.layoutTextFree = layoutTextFree;
    this.layoutTicket = layoutTicket;
    this.layoutVideoReward = layoutVideoReward;
    this.rlTotalCurrency = rlTotalCurrency;
    this.tvBuySubscription = tvBuySubscription;
    this.tvChapterNumber = tvChapterNumber;
    this.tvChapterTitle = tvChapterTitle;
    this.tvComment = tvComment;
    this.tvDailyBonus = tvDailyBonus;
    this.tvGiftTicket = tvGiftTicket;
    this.tvGiftTicketTitle = tvGiftTicketTitle;
    this.tvInfo = tvInfo;
    this.tvNumberGiftTicket = tvNumberGiftTicket;
    this.tvOfferWallTitle = tvOfferWallTitle;
    this.tvRemainingDailyBonus = tvRemainingDailyBonus;
    this.tvRemainingTime0Yen = tvRemainingTime0Yen;
    this.tvStar = tvStar;
    this.tvStarTitle = tvStarTitle;
    this.tvTicket = tvTicket;
    this.tvTicketTitle = tvTicketTitle;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvTotalStar = tvTotalStar;
    this.tvVideoRewardTitle = tvVideoRewardTitle;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
