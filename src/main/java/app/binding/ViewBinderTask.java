/*
 * Bundles several small no-argument actions into one Function0, each picked by an integer kind
 * fixed at construction and applied to a single target object. invoke casts the target to the type
 * that kind expects, then either builds an object and returns it or performs a side effect and
 * returns Unit.INSTANCE. Kinds 7, 8 and 9 inflate a dialog layout with the target's inflater, look
 * up each required child view by id in a fixed order, and wrap them in a binding, throwing
 * NullPointerException that names the first id not found. Kind 10 builds a pager adapter, unlisted
 * kinds compute a boolean, and the rest hide a loading indicator or trigger back handling.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.peep.app.R;

import app.peep.dispatch.LambdaDispatcher2;

import kotlin.jvm.functions.Function0;

import app.mvp.View2;

import app.choice.view.BonusDialog;
import app.choice.view.BuyChapterDialog;
import app.choice.view.BuyContentDialog;
import app.choice.view.ReselectBranchDialog;

import listeners.StoriesListener;
import viewall.ItemHolder;

import progress.ProgressCallback;
import progress.ProgressHolder;

import kotlin.Unit;

import chapter.CallbackHolder;
import chapter.ChapterLoadCallback;

import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.DailyBonusViewPagerAdapter;
import vn.braronex.app.peep.view.MPlusMediumTextView;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.RegularTextView;

import request.RequestCallback;
import request.RequestHolder;

import databinding.CountVideoRewardBinding;
import databinding.DialogBuyChapterBinding;
import databinding.DialogBuyContentBinding;
import databinding.DialogReselectBranchBinding;

/**
 * Callers receive the result as Object and must cast it by the kind they supplied: a binding for
 * 7, 8 and 9, a DailyBonusViewPagerAdapter for 10, a Boolean for any value outside 0..10, and
 * Unit.INSTANCE for 0 through 6.
 */
public final class ViewBinderTask implements Function0 {
  /**
   * Read only by invoke's switch; values 0 through 10 have their own cases, and every other int,
   * negatives included, falls to the default branch.
   */
  public final int kind;

  /**
   * Receiver for the chosen branch; its runtime type must match what that branch casts to, or
   * invoke throws ClassCastException. Both fields are final, so every call works on the same
   * target with the same kind.
   */
  public final Object target;

  /**
   * Takes the target first and the kind second, the reverse of field order; nothing is checked
   * here, so a target of the wrong type for its kind only fails once invoke runs.
   */
  public ViewBinderTask(Object object, int n) {
    this.kind = n;
    this.target = object;
  }

  /**
   * Each call redoes its branch's whole job; for the layout kinds that means a fresh inflation and
   * a fresh binding every time, with nothing cached in this object between calls.
   */
  @Override
  public final Object invoke() {
    // kind selects which of the bundled lambda bodies runs
    switch (this.kind) {
      // Handles any kind without its own case. The result is autoboxed to Boolean: true whenever
      // forceEnabled is set, whatever locked holds, and otherwise true only when locked is false;
      // for example forceEnabled false with locked true yields false.
      default: {
        RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) this.target;
        return recyclerTabLayout.forceEnabled || !recyclerTabLayout.locked;
      }
      // Creates a new adapter over the dialog's bonusItems on every call, passing it a
      // LambdaDispatcher2 built on the same dialog with kind 22; the adapter is returned, not
      // attached to anything here.
      case 10: {
        BonusDialog bonusDialog = (BonusDialog) this.target;
        return new DailyBonusViewPagerAdapter(bonusDialog.bonusItems, new LambdaDispatcher2(bonusDialog, 22));
      }
      case 9: {
        ReselectBranchDialog reselectBranchDialog = (ReselectBranchDialog) this.target;
        int n = ReselectBranchDialog.DEFAULT_FLAG;
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // is what the binding wraps; it is later cast to RelativeLayout, so the layout's top
        // element has to be one.
        View view = reselectBranchDialog.getLayoutInflater().inflate(R.layout.dialog_confirm_reselect_branch, null, false);
        // n2 is set to each id just before that id is looked up, so when a lookup returns null and
        // control drops out of the nested ifs to the throw below, n2 still names the view that was
        // missing.
        int n2 = R.id.divider;
        // findChildViewById searches the views beneath the inflated root rather than the root
        // itself and returns null when no view has the id; the divider is kept as a plain View
        // because the binding takes it untyped.
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
          n2 = R.id.imgFree;
          // The cast is not checked against the layout: if the id exists but belongs to a
          // different widget class, this line throws ClassCastException instead of the
          // missing-view error below.
          AppCompatImageView imgFree = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFree);
          if (imgFree != null) {
            n2 = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
              n2 = R.id.ivCoinOne;
              AppCompatImageView ivCoinOne = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCoinOne);
              if (ivCoinOne != null) {
                n2 = R.id.ivCoinTwo;
                AppCompatImageView ivCoinTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCoinTwo);
                if (ivCoinTwo != null) {
                  n2 = R.id.layoutAction;
                  LinearLayout layoutAction = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutAction);
                  if (layoutAction != null) {
                    n2 = R.id.layoutBuySubscription;
                    // Here layoutBuySubscription is cast to ConstraintLayout, while kind 7 casts
                    // the same id to CardView, so each layout must declare the widget class its
                    // own branch expects.
                    ConstraintLayout layoutBuySubscription = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutBuySubscription);
                    if (layoutBuySubscription != null) {
                      n2 = R.id.layoutPrice;
                      LinearLayout layoutPrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPrice);
                      if (layoutPrice != null) {
                        n2 = R.id.rlTotalCurrency;
                        RelativeLayout rlTotalCurrency = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTotalCurrency);
                        if (rlTotalCurrency != null) {
                          n2 = R.id.tvBuySubscription;
                          BoldTextView tvBuySubscription = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvBuySubscription);
                          if (tvBuySubscription != null) {
                            n2 = R.id.tvChoice;
                            RegularTextView tvChoice = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvChoice);
                            if (tvChoice != null) {
                              n2 = R.id.tvMaxTicket;
                              BoldTextView tvMaxTicket = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvMaxTicket);
                              if (tvMaxTicket != null) {
                                n2 = R.id.tvPriceOne;
                                BoldTextView tvPriceOne = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvPriceOne);
                                if (tvPriceOne != null) {
                                  n2 = R.id.tvPriceTwo;
                                  BoldTextView tvPriceTwo = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvPriceTwo);
                                  if (tvPriceTwo != null) {
                                    n2 = R.id.tvReselectBranch;
                                    BoldTextView tvReselectBranch = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvReselectBranch);
                                    if (tvReselectBranch != null) {
                                      n2 = R.id.tvSave;
                                      BoldTextView tvSave = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                                      if (tvSave != null) {
                                        n2 = R.id.tvTitle;
                                        BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                          n2 = R.id.tvTotalCurrency;
                                          BoldTextView tvTotalCurrency = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalCurrency);
                                          if (tvTotalCurrency != null) {
                                            n2 = R.id.tvTotalStar;
                                            BoldTextView tvTotalStar = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalStar);
                                            if (tvTotalStar != null) {
                                              n2 = R.id.tvTotalTicket;
                                              BoldTextView tvTotalTicket = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalTicket);
                                              if (tvTotalTicket != null) {
                                                n2 = R.id.vPlus;
                                                AppCompatImageView vPlus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vPlus);
                                                if (vPlus != null) {
                                                  n2 = R.id.vReselect;
                                                  LinearLayout vReselect = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vReselect);
                                                  if (vReselect != null) {
                                                    n2 = R.id.vSelect;
                                                    LinearLayout vSelect = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vSelect);
                                                    if (vSelect != null) {
                                                      // Reached only when all twenty-three children were
                                                      // found. The binding constructor takes the root plus
                                                      // those views in a fixed order; many share a type,
                                                      // so reordering arguments would still compile yet
                                                      // bind the wrong views.
                                                      return new DialogReselectBranchBinding((RelativeLayout) view, divider, imgFree, ivClose, ivCoinOne, ivCoinTwo, layoutAction, layoutBuySubscription, layoutPrice, rlTotalCurrency, tvBuySubscription, tvChoice, tvMaxTicket, tvPriceOne, tvPriceTwo, tvReselectBranch, tvSave, tvTitle, tvTotalCurrency, tvTotalStar, tvTotalTicket, vPlus, vReselect, vSelect);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Every failed lookup ends here. getResourceName returns the full package:type/entry form,
        // so if divider and imgFree are found but ivClose is not, n2 holds R.id.ivClose and the
        // message ends with id/ivClose. Lookups after the first miss never run, so only one
        // missing id is ever reported.
        String resourceName = view.getResources().getResourceName(n2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Same lookup-then-bind pattern as kind 9, applied to the buy-content layout with ten
      // required children and n tracking the id under lookup.
      case 8: {
        BuyContentDialog buyContentDialog = (BuyContentDialog) this.target;
        int n = BuyContentDialog.DEFAULT_FLAG;
        // The layout is inflated detached, exactly as in kind 9; the views already found are
        // discarded along with the tree if any later lookup fails.
        View view = buyContentDialog.getLayoutInflater().inflate(R.layout.dialog_buy_content, null, false);
        // n is overwritten with each id immediately before its lookup, keeping the error message
        // below in step with whichever lookup returned null.
        n = R.id.ivClose;
        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
          n = R.id.layoutStar;
          LinearLayout layoutStar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutStar);
          if (layoutStar != null) {
            n = R.id.rlTotalCurrency;
            RelativeLayout rlTotalCurrency = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTotalCurrency);
            if (rlTotalCurrency != null) {
              n = R.id.tvMaxTicket;
              BoldTextView tvMaxTicket = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvMaxTicket);
              if (tvMaxTicket != null) {
                n = R.id.tvStar;
                BoldTextView tvStar = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvStar);
                if (tvStar != null) {
                  n = R.id.tvStarTitle;
                  BoldTextView tvStarTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvStarTitle);
                  if (tvStarTitle != null) {
                    n = R.id.tvTitle;
                    BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                      n = R.id.tvTotalCurrency;
                      BoldTextView tvTotalCurrency = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalCurrency);
                      if (tvTotalCurrency != null) {
                        n = R.id.tvTotalStar;
                        BoldTextView tvTotalStar = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalStar);
                        if (tvTotalStar != null) {
                          n = R.id.tvTotalTicket;
                          BoldTextView tvTotalTicket = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalTicket);
                          if (tvTotalTicket != null) {
                            // Built only once all ten views exist; the root cast to RelativeLayout
                            // ties this branch to the layout's top element, so changing that
                            // element means changing this cast and the binding type together.
                            return new DialogBuyContentBinding((RelativeLayout) view, ivClose, layoutStar, rlTotalCurrency, tvMaxTicket, tvStar, tvStarTitle, tvTitle, tvTotalCurrency, tvTotalStar, tvTotalTicket);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // If tvStar is the first null lookup, n was last set to R.id.tvStar and the message names
        // that entry; no later ids are examined.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The largest binding: dialog_buy_chapter_new needs forty-three views found under its root
      // plus one view inside the layoutCountVideoReward subtree, which gets its own small binding.
      case 7: {
        BuyChapterDialog buyChapterDialog = (BuyChapterDialog) this.target;
        int n = BuyChapterDialog.DEFAULT_FLAG;
        // Uses the dialog's own layout inflater with no parent, so theming comes from the dialog's
        // context and the root stays detached until the caller attaches it.
        View view = buyChapterDialog.getLayoutInflater().inflate(R.layout.dialog_buy_chapter_new, null, false);
        n = R.id.imgFree;
        AppCompatImageView imgFree = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFree);
        if (imgFree != null) {
          n = R.id.imgOfferWallFree;
          AppCompatImageView imgOfferWallFree = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgOfferWallFree);
          if (imgOfferWallFree != null) {
            n = R.id.ivBadgePreRead;
            AppCompatImageView ivBadgePreRead = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBadgePreRead);
            if (ivBadgePreRead != null) {
              n = R.id.ivBadgeRead;
              AppCompatImageView ivBadgeRead = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBadgeRead);
              if (ivBadgeRead != null) {
                n = R.id.ivBanner;
                // ivBanner is cast to plain ImageView, unlike the other images in this branch, so
                // any ImageView subclass in the layout satisfies it.
                ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBanner);
                if (ivBanner != null) {
                  n = R.id.ivClose;
                  AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                  if (ivClose != null) {
                    n = R.id.layoutBadge;
                    LinearLayout layoutBadge = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBadge);
                    if (layoutBadge != null) {
                      n = R.id.layoutBuySubscription;
                      CardView layoutBuySubscription = (CardView) ViewBindings.findChildViewById(view, R.id.layoutBuySubscription);
                      if (layoutBuySubscription != null) {
                        n = R.id.layoutComment;
                        LinearLayout layoutComment = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutComment);
                        if (layoutComment != null) {
                          n = R.id.layoutCountVideoReward;
                          // Kept as a plain View because it is the root of a nested group that
                          // becomes a CountVideoRewardBinding below rather than being passed on
                          // directly.
                          View layoutCountVideoReward = ViewBindings.findChildViewById(view, R.id.layoutCountVideoReward);
                          if (layoutCountVideoReward != null) {
                            // This lookup searches only beneath layoutCountVideoReward, so a
                            // tvRemainingCount elsewhere in the dialog would not satisfy it.
                            MPlusMediumTextView tvRemainingCount = (MPlusMediumTextView) ViewBindings.findChildViewById(layoutCountVideoReward, R.id.tvRemainingCount);
                            // This failure throws with the nested id directly instead of going
                            // through n, which at this point still holds
                            // R.id.layoutCountVideoReward; using the shared throw would report the
                            // wrong view.
                            if (tvRemainingCount == null) {
                              String countResourceName = layoutCountVideoReward.getResources().getResourceName(R.id.tvRemainingCount);
                              throw new NullPointerException("Missing required view with ID: ".concat(countResourceName));
                            }
                            // The nested root is cast to LinearLayout, so that group's top element
                            // must be a LinearLayout; the resulting sub-binding replaces the raw
                            // view in the final constructor call.
                            CountVideoRewardBinding countVideoRewardBinding = new CountVideoRewardBinding((LinearLayout) layoutCountVideoReward, tvRemainingCount);
                            // Lookups resume on the outer root, with n again tracking the current
                            // id for the shared throw.
                            n = R.id.layoutDaily0Yen;
                            LinearLayout layoutDaily0Yen = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutDaily0Yen);
                            if (layoutDaily0Yen != null) {
                              n = R.id.layoutDailyBonus;
                              LinearLayout layoutDailyBonus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutDailyBonus);
                              if (layoutDailyBonus != null) {
                                n = R.id.layoutDialog;
                                LinearLayoutCompat layoutDialog = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutDialog);
                                if (layoutDialog != null) {
                                  n = R.id.layoutGiftTicket;
                                  LinearLayout layoutGiftTicket = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutGiftTicket);
                                  if (layoutGiftTicket != null) {
                                    n = R.id.layoutGiftTicketInfo;
                                    LinearLayout layoutGiftTicketInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutGiftTicketInfo);
                                    if (layoutGiftTicketInfo != null) {
                                      n = R.id.layoutHelp;
                                      AppCompatImageView layoutHelp = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.layoutHelp);
                                      if (layoutHelp != null) {
                                        n = R.id.layoutInfo;
                                        ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutInfo);
                                        if (layoutInfo != null) {
                                          n = R.id.layoutOfferWall;
                                          CardView layoutOfferWall = (CardView) ViewBindings.findChildViewById(view, R.id.layoutOfferWall);
                                          if (layoutOfferWall != null) {
                                            n = R.id.layoutStar;
                                            LinearLayout layoutStar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutStar);
                                            if (layoutStar != null) {
                                              n = R.id.layoutTextFree;
                                              LinearLayout layoutTextFree = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTextFree);
                                              if (layoutTextFree != null) {
                                                n = R.id.layoutTicket;
                                                LinearLayout layoutTicket = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTicket);
                                                if (layoutTicket != null) {
                                                  n = R.id.layoutVideoReward;
                                                  LinearLayout layoutVideoReward = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutVideoReward);
                                                  if (layoutVideoReward != null) {
                                                    n = R.id.rlTotalCurrency;
                                                    RelativeLayout rlTotalCurrency = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTotalCurrency);
                                                    if (rlTotalCurrency != null) {
                                                      n = R.id.tvBuySubscription;
                                                      BoldTextView tvBuySubscription = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvBuySubscription);
                                                      if (tvBuySubscription != null) {
                                                        n = R.id.tvChapterNumber;
                                                        RegularTextView tvChapterNumber = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvChapterNumber);
                                                        if (tvChapterNumber != null) {
                                                          n = R.id.tvChapterTitle;
                                                          RegularTextView tvChapterTitle = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvChapterTitle);
                                                          if (tvChapterTitle != null) {
                                                            n = R.id.tvComment;
                                                            RegularTextView tvComment = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvComment);
                                                            if (tvComment != null) {
                                                              n = R.id.tvDailyBonus;
                                                              BoldTextView tvDailyBonus = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvDailyBonus);
                                                              if (tvDailyBonus != null) {
                                                                n = R.id.tvGiftTicket;
                                                                MPlusMediumTextView tvGiftTicket = (MPlusMediumTextView) ViewBindings.findChildViewById(view, R.id.tvGiftTicket);
                                                                if (tvGiftTicket != null) {
                                                                  n = R.id.tvGiftTicketTitle;
                                                                  BoldTextView tvGiftTicketTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvGiftTicketTitle);
                                                                  if (tvGiftTicketTitle != null) {
                                                                    n = R.id.tvInfo;
                                                                    RegularTextView tvInfo = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvInfo);
                                                                    if (tvInfo != null) {
                                                                      n = R.id.tvNumberGiftTicket;
                                                                      BoldTextView tvNumberGiftTicket = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvNumberGiftTicket);
                                                                      if (tvNumberGiftTicket != null) {
                                                                        n = R.id.tvOfferWallTitle;
                                                                        BoldTextView tvOfferWallTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvOfferWallTitle);
                                                                        if (tvOfferWallTitle != null) {
                                                                          n = R.id.tvRemainingDailyBonus;
                                                                          MPlusMediumTextView tvRemainingDailyBonus = (MPlusMediumTextView) ViewBindings.findChildViewById(view, R.id.tvRemainingDailyBonus);
                                                                          if (tvRemainingDailyBonus != null) {
                                                                            n = R.id.tvRemainingTime0Yen;
                                                                            BoldTextView tvRemainingTime0Yen = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvRemainingTime0Yen);
                                                                            if (tvRemainingTime0Yen != null) {
                                                                              n = R.id.tvStar;
                                                                              // tvStar and tvTotalStar are cast to
                                                                              // MPlusMediumTextView here but to BoldTextView in
                                                                              // kind 8, so the two layouts must keep those ids on
                                                                              // different widget classes.
                                                                              MPlusMediumTextView tvStar = (MPlusMediumTextView) ViewBindings.findChildViewById(view, R.id.tvStar);
                                                                              if (tvStar != null) {
                                                                                n = R.id.tvStarTitle;
                                                                                BoldTextView tvStarTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvStarTitle);
                                                                                if (tvStarTitle != null) {
                                                                                  n = R.id.tvTicket;
                                                                                  MPlusMediumTextView tvTicket = (MPlusMediumTextView) ViewBindings.findChildViewById(view, R.id.tvTicket);
                                                                                  if (tvTicket != null) {
                                                                                    n = R.id.tvTicketTitle;
                                                                                    BoldTextView tvTicketTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTicketTitle);
                                                                                    if (tvTicketTitle != null) {
                                                                                      n = R.id.tvTotalCurrency;
                                                                                      BoldTextView tvTotalCurrency = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTotalCurrency);
                                                                                      if (tvTotalCurrency != null) {
                                                                                        n = R.id.tvTotalStar;
                                                                                        MPlusMediumTextView tvTotalStar = (MPlusMediumTextView) ViewBindings.findChildViewById(view, R.id.tvTotalStar);
                                                                                        if (tvTotalStar != null) {
                                                                                          n = R.id.tvVideoRewardTitle;
                                                                                          BoldTextView tvVideoRewardTitle = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvVideoRewardTitle);
                                                                                          if (tvVideoRewardTitle != null) {
                                                                                            n = R.id.vLoading;
                                                                                            FrameLayout vLoading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.vLoading);
                                                                                            if (vLoading != null) {
                                                                                              // Reached only if all forty-three outer lookups and
                                                                                              // the nested one succeed. The constructor takes
                                                                                              // forty-four arguments in a fixed order, with the
                                                                                              // sub-binding in the slot after layoutComment; many
                                                                                              // share a type, so a misordering would compile and
                                                                                              // silently bind wrong views.
                                                                                              return new DialogBuyChapterBinding((RelativeLayout) view, imgFree, imgOfferWallFree, ivBadgePreRead, ivBadgeRead, ivBanner, ivClose, layoutBadge, layoutBuySubscription, layoutComment, countVideoRewardBinding, layoutDaily0Yen, layoutDailyBonus, layoutDialog, layoutGiftTicket, layoutGiftTicketInfo, layoutHelp, layoutInfo, layoutOfferWall, layoutStar, layoutTextFree, layoutTicket, layoutVideoReward, rlTotalCurrency, tvBuySubscription, tvChapterNumber, tvChapterTitle, tvComment, tvDailyBonus, tvGiftTicket, tvGiftTicketTitle, tvInfo, tvNumberGiftTicket, tvOfferWallTitle, tvRemainingDailyBonus, tvRemainingTime0Yen, tvStar, tvStarTitle, tvTicket, tvTicketTitle, tvTotalCurrency, tvTotalStar, tvVideoRewardTitle, vLoading);
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reports the first missing outer view; for example, if only vLoading is absent, every
        // earlier check passes, n ends as R.id.vLoading and the message names that entry.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Reads the holder's view field and casts it to StoriesListener. A null view makes this a
      // no-op that still returns Unit.INSTANCE, while a non-null view of another type throws
      // ClassCastException.
      case 6: {
        View2 view2 = (StoriesListener) ((ItemHolder) this.target).view;
        if (view2 == null) break;
        view2.hideLoading();
        break;
      }
      // Runs the activity's onBackPressed within invoke and then returns Unit.INSTANCE; nothing is
      // built or returned from the activity.
      case 5: {
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        int n = ProfileActivity.DEFAULT_FLAG;
        profileActivity.onBackPressed();
        break;
      }
      // Same null-tolerant pattern as kind 6, reading the view field of a RequestHolder and
      // casting it to RequestCallback before hiding its loading state.
      case 4: {
        View2 view2 = (RequestCallback) ((RequestHolder) this.target).view;
        if (view2 == null) break;
        view2.hideLoading();
        break;
      }
      // Same pattern for a CallbackHolder, whose view must be a ChapterLoadCallback or null; null
      // skips the call.
      case 3: {
        View2 view2 = (ChapterLoadCallback) ((CallbackHolder) this.target).view;
        if (view2 == null) break;
        view2.hideLoading();
        break;
      }
      // Delegates to the activity's handleBack rather than onBackPressed, so any back handling
      // that method adds runs here.
      case 2: {
        NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) this.target;
        int n = NotificationSettingActivity.DEFAULT_FLAG;
        notificationSettingActivity.handleBack();
        break;
      }
      // Same pattern for a ProgressHolder, whose view must be a ProgressCallback or null.
      case 1: {
        View2 view2 = (ProgressCallback) ((ProgressHolder) this.target).view;
        if (view2 == null) break;
        view2.hideLoading();
        break;
      }
      // Same pattern for an ObserverHolder, whose view must be an ObserverCallback or null; a null
      // view means hideLoading is not called.
      case 0: {
        View2 view2 = (ObserverCallback) ((ObserverHolder) this.target).view;
        if (view2 == null) break;
        view2.hideLoading();
        break;
      }
    }
    // Shared exit for kinds 0 through 6, whose breaks land here; kinds 7 to 10 and the default
    // return or throw earlier, so Unit.INSTANCE here only signals that the side effect ran.
    return Unit.INSTANCE;
  }
}
