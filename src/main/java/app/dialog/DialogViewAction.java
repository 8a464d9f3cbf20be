/*
 * Runs one of nine actions chosen by probe against the object given at construction, and returns
 * the action's result through the Function0 contract. The cases hide a presenter view's loading
 * state, ask a presenter to load data, reload notification settings, inflate and bind one of two
 * dialog layouts, reveal a next-balloon animation, or read a position from a tab adapter. Both
 * fields are final, so each instance always repeats the same action on the same object. Each case
 * casts object to its own expected type, so a probe paired with the wrong object fails with
 * ClassCastException when invoked.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import choice.BuyChoiceDialog;
import app.choice.view.MessageDialog;
import app.imageload.ViewUtils;
import invite.FriendInvitePresenter;
import app.mvp.View2;

import com.airbnb.lottie.LottieAnimationView;

import databinding.DialogBuyChoiceNovelBinding;
import databinding.DialogConfirmBeforeChoiceBinding;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import subscription.SubscriptionPresenter;

import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryView;
import vn.braronex.app.peep.screen.userprofile.invitefriend.FriendInviteFragment;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity;
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryActivity;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.RegularTextView;

public final class DialogViewAction implements Function0 {

    /**
     * Nothing is checked here; a wrong object or probe pairing only shows up when invoke runs.
     */
    public DialogViewAction(Object object, int probe) {
        this.probe = probe;
        this.object = object;
    }

    // Selects which action this instance performs
    public final int probe;
    /**
     * Receiver of the action, whose runtime type must match the probe: 0 CodeInputPresenter, 1
     * CommentHistoryPresenter, 2 FriendInviteFragment, 3 NotificationSettingActivity, 4
     * SubscriptionHistoryActivity, 5 BuyChoiceDialog, 6 MessageDialog, 7 LayoutViewNovel, and any
     * other value RecyclerTabLayout.TabAdapter.
     */
    public final Object object;

    @Override
    public final Object invoke() {
        int i = probe;
        // Resource id reported when a required view is missing
        int missingId = R.id.vClose;

        // Any probe outside 0 to 7 goes to the default branch, which returns an Integer rather
        // than Unit.
        switch (i) {
            case 0: {
                // The presenter's view field is null when no view is attached; in that case
                // nothing is hidden and Unit is still returned.
                View2 view = (CodeInputView) ((CodeInputPresenter) object).view;
                if (view != null) {
                    (view).hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Same as case 0, but for the comment-history presenter and its view.
                View2 view = (CommentHistoryView) ((CommentHistoryPresenter) object).view;
                if (view != null) {
                    (view).hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Reloads the invite screen's data by casting the fragment's presenter to
                // FriendInvitePresenter and calling loadData.
                FriendInviteFragment duo = (FriendInviteFragment) object;
                final int defaultValue = FriendInviteFragment.defaultValue;
                ((FriendInvitePresenter)duo.getPresenter()).loadData();
                return Unit.INSTANCE;
            }
            case 3: {
                NotificationSettingActivity.loadSettingsDefault((NotificationSettingActivity) object, false, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                // Requests the subscription history again through the activity's presenter, cast
                // to SubscriptionPresenter.
                SubscriptionHistoryActivity subscriptionHistoryActivity = (SubscriptionHistoryActivity) object;
                int defaultValue = SubscriptionHistoryActivity.defaultValue;
                ((SubscriptionPresenter) subscriptionHistoryActivity.getPresenter()).getData();
                return Unit.INSTANCE;
            }

            case 5: {
                BuyChoiceDialog buyChoiceDialog = (BuyChoiceDialog) object;
                int defaultValue = BuyChoiceDialog.defaultValue;


                // Inflated with a null parent and attachToRoot false, so the view is not attached
                // anywhere yet; its root must be a RelativeLayout for the cast when the binding is
                // built.
                View view = buyChoiceDialog.getLayoutInflater().inflate(R.layout.dialog_buy_choice_novel, null, false);
                // Holds the id to report for the three container lookups; it is moved forward
                // before each lookup, so if layoutPrice is found but layoutTitle is not, it holds
                // R.id.layoutTitle when the else branch copies it into missingId.
                int layoutPrice = R.id.layoutPrice;

                LinearLayout layoutPrice2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPrice);
                if (layoutPrice2 != null) {
                    layoutPrice = R.id.layoutTitle;
                    ConstraintLayout layoutTitle2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTitle);
                    if (layoutTitle2 != null) {
                        layoutPrice = R.id.layoutTotalCurrency;
                        RelativeLayout layoutTotalCurrency2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutTotalCurrency);
                        if (layoutTotalCurrency2 != null) {
                            // A null vClose leaves missingId at its starting value, R.id.vClose,
                            // which is the id that gets reported.
                            AppCompatImageView vClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vClose);
                            if (vClose != null) {
                                // From here on, each id is written to missingId before its lookup,
                                // so a null result drops out of the nested ifs with that id
                                // already set for the exception below.
                                missingId = R.id.vDescription;
                                RegularTextView description2 = (RegularTextView) ViewBindings.findChildViewById(view, R.id.vDescription);
                                if (description2 != null) {
                                    missingId = R.id.vDivider;
                                    View divider2 = ViewBindings.findChildViewById(view, R.id.vDivider);
                                    if (divider2 != null) {
                                        missingId = R.id.vHeader;
                                        BoldTextView header2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vHeader);
                                        if (header2 != null) {
                                            missingId = R.id.vIconPrice;
                                            AppCompatImageView iconPrice2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vIconPrice);
                                            if (iconPrice2 != null) {
                                                missingId = R.id.vMaxTicket;
                                                BoldTextView maxTicket2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vMaxTicket);
                                                if (maxTicket2 != null) {
                                                    missingId = R.id.vPrice;
                                                    BoldTextView price2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vPrice);
                                                    if (price2 != null) {
                                                        missingId = R.id.vSelectOption;
                                                        BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vSelectOption);
                                                        if (boldTextView != null) {
                                                            missingId = R.id.vTitle;
                                                            RegularTextView vTitle = (RegularTextView) ViewBindings.findChildViewById(view, R.id.vTitle);
                                                            if (vTitle != null) {
                                                                missingId = R.id.vTotalCurrency;
                                                                BoldTextView vTotalCurrency = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vTotalCurrency);
                                                                if (vTotalCurrency != null) {
                                                                    missingId = R.id.vTotalStar;
                                                                    BoldTextView totalStar2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vTotalStar);
                                                                    if (totalStar2 != null) {
                                                                        missingId = R.id.vTotalTicket;
                                                                        BoldTextView totalTicket2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vTotalTicket);
                                                                        if (totalTicket2 != null) {
                                                                            // Reached only when all fifteen child views were
                                                                            // found; the binding holds the root plus each child
                                                                            // in lookup order.
                                                                            return new DialogBuyChoiceNovelBinding((RelativeLayout) view, layoutPrice2, layoutTitle2, layoutTotalCurrency2, vClose, description2, divider2, header2, iconPrice2, maxTicket2, price2, boldTextView, vTitle, vTotalCurrency, totalStar2, totalTicket2);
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
                        } else {
                            missingId = layoutPrice;
                        }
                    } else {
                        missingId = layoutPrice;
                    }
                } else {
                    missingId = layoutPrice;
                }

                // Resources.getResourceName turns the numeric id into its full resource name for
                // the message, and throws Resources.NotFoundException if the id is not defined.
                String resourceNameVariable = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameVariable));
            }

            case 6: {
                MessageDialog duo = (MessageDialog) object;
                int defaultValue = MessageDialog.DEFAULT_VALUE;

                // Same binding pattern as case 5, for the confirm dialog layout, which has four
                // required children.
                View view = duo.getLayoutInflater().inflate(R.layout.dialog_confirm_before_choice, null, false);
                // Plays the same role as layoutPrice in case 5: it holds the id of the lookup in
                // progress and is copied into missingId when that lookup returns null.
                int ivClose = R.id.ivClose;

                AppCompatImageView ivClose2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (ivClose2 != null) {
                    ivClose = R.id.tvSave;
                    BoldTextView tvSave = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                    if (tvSave != null) {
                        ivClose = R.id.tvWithoutSave;
                        BoldTextView tvWithoutSave = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvWithoutSave);
                        if (tvWithoutSave != null) {
                            // The vClose here is a LinearLayout, unlike the image view of the same
                            // id in case 5. Its lookup does not set missingId, so a missing vClose
                            // is reported through the starting value.
                            LinearLayout vClose2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vClose);
                            if (vClose2 != null) {
                                return new DialogConfirmBeforeChoiceBinding((RelativeLayout) view, ivClose2, tvSave, tvWithoutSave, vClose2);
                            }
                        } else {
                            missingId = ivClose;
                        }
                    } else {
                        missingId = ivClose;
                    }
                } else {
                    missingId = ivClose;
                }

                String resourceNameVariable = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameVariable));
            }

            case 7: {
                LayoutViewNovel layoutViewNovel = (LayoutViewNovel) object;
                // Index of the balloon currently shown in the chapter.
                int nextPosition = layoutViewNovel.currentPosition;
                NovelChapter chapter = layoutViewNovel.novelChapter;

                // An unset novelChapter makes throwUninitializedPropertyAccessException raise
                // UninitializedPropertyAccessException naming the property; the throw null after
                // it is never reached and only ends the branch for the compiler.
                if (chapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("novelChapter");
                    throw null;
                }

                // Shows the next arrow only when a later balloon exists. For example, with 5
                // balloons, positions 0 to 3 show it and position 4 does not. The arrow is never
                // hidden here.
                if (nextPosition < chapter.getBalloons().size() - 1) {
                    LottieAnimationView animationImageNext = layoutViewNovel.vAnimationImageNext;

                    if (animationImageNext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vAnimationImageNext");
                        throw null;
                    }

                    ViewUtils.show(animationImageNext);
                }
                return Unit.INSTANCE;
            }

            default:
                // Calls the adapter's positionProvider, which must return a Number; its int value
                // is boxed back to an Integer as this invoke's result.
                final int value = ((Number) ((RecyclerTabLayout.TabAdapter) object).positionProvider.invoke()).intValue();
                return value;
        }
    }
}
