/*
 * Runs one of eleven no-argument actions, chosen by the kind number fixed at construction, on the
 * object held in owner. Each branch casts owner to the type it expects, so a kind paired with the
 * wrong owner fails with ClassCastException only when invoke runs. The branches pass a number
 * typed in a dialog to a presenter, hide loading on presenter views, move a login screen into its
 * change-device state, fetch the account, build bindings for two dialog layouts, show a balance in
 * a star or ticket label, report the selected tab index and run a tab's stored action. Kinds 5, 6,
 * 7 and 9 return a value; the rest return Unit.INSTANCE.
 */
package app.account;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.choice.view.BuyBulkDialog;

import app.databinding.BulkDialogBinding;
import app.databinding.ConfirmDialogBinding;

import app.login.LoginHolder;
import app.login.LoginScreen;



import app.AppContainer;
import app.mvp.BasePresenter;
import app.mvp.View2;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.userprofile.AccountFragment;
import vn.braronex.app.peep.screen.userprofile.accountlogin.AccountLoginActivity;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.LoginBonusComebackView;
import vn.braronex.app.peep.view.MPlusMediumTextView;
import vn.braronex.app.peep.view.MPlusRegularTextView;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.RegularTextView;

public final class DialogBinder implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 9 have their own case and every other value, negative
     * ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Untyped target whose required runtime type depends on kind, for example AccountFragment for
     * 0 and any Dialog for 7.
     */
    public final Object owner;

    /**
     * Arguments come owner first, then kind, and neither is checked here.
     */
    public DialogBinder(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached between calls, so each invoke reads the owner's current fields again.
        switch (this.kind) {
            case 0:
                AccountFragment fragment = (AccountFragment) this.owner;
                Dialog paramDialog = fragment.draftDialog;
                // draftDialog must already be set; if it is null, this call throws before any view
                // is read.
                Intrinsics.checkNotNull(paramDialog);
                // The dialog's layout must hold et_extra_param, because the lookup result is used
                // below without a null check.
                EditText paramInput = (EditText) paramDialog.findViewById(R.id.et_extra_param);
                // Empty input skips the presenter entirely. For example "" returns Unit at once,
                // while "-7" parses to -7.
                if (paramInput.getText().toString().length() > 0) {
                    // Text that is not a valid int, such as "1a" or "3000000000", makes
                    // Integer.valueOf throw NumberFormatException, and the input is then ignored.
                    Integer paramValue;
                    try {
                        paramValue = Integer.valueOf(paramInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Returning here leaves the presenter's extra param as it was.
                        return Unit.INSTANCE;
                    }
                    StorePresenterContract accountPresenter = fragment.getPresenter();
                    Intrinsics.checkNotNull(paramValue);
                    // For input "42" the presenter receives setExtraParam(42).
                    accountPresenter.setExtraParam(paramValue);
                }
                return Unit.INSTANCE;
            case 1:
                StoreScreen storeScreen = (StoreScreen) ((StorePresenter) this.owner).view;
                // The presenter's view may be null, and then this branch does nothing.
                if (storeScreen != null) {
                    storeScreen.hideLoading();
                }
                return Unit.INSTANCE;
            case 2:
                AccountLoginActivity this$0 = (AccountLoginActivity) this.owner;
                int i = AccountLoginActivity.ZERO_VALUE;
                // Both fields are emptied before the screen switches, so no old email or password
                // carries over into the change-device state.
                this$0.getVInputEmail().getText().clear();
                this$0.getVInputPassword().getText().clear();
                // The status is assigned before setupChangeDeviceScreen runs, so anything that
                // method reads from loginStatus already holds the new value.
                this$0.loginStatus = "CHANGE_DEVICE";
                this$0.setupChangeDeviceScreen();
                return Unit.INSTANCE;
            case 3:
                LoginScreen loginScreen = (LoginScreen) ((LoginHolder) this.owner).view;
                // Same pattern as kind 1, but for the login holder's screen.
                if (loginScreen != null) {
                    loginScreen.hideLoading();
                }
                return Unit.INSTANCE;
            case 4:
                // Accepts any BasePresenter whose view implements View2, so it is the general form
                // of kinds 1 and 3.
                View2 profileScreen = (View2) ((BasePresenter) this.owner).view;
                if (profileScreen != null) {
                    profileScreen.hideLoading();
                }
                return Unit.INSTANCE;
            case 5:
                // The caller gets whatever getAccount returns, not Unit.
                return AppContainer.INSTANCE.accountApi().getAccount();
            case 6:
                BuyBulkDialog this$02 = (BuyBulkDialog) this.owner;
                int i2 = BuyBulkDialog.RESULT_CODE;
                // Passing a null parent with attachToRoot false leaves the inflated root
                // unattached, with no parent layout params.
                View inflate = this$02.getLayoutInflater().inflate(R.layout.dialog_buy_bulk, (ViewGroup) null, false);
                // i3 always holds the id being looked up right now. When a lookup returns null, it
                // still names that missing view for the exception message below.
                int i3 = R.id.bgBuyStar;
                // Each lookup sits inside the previous non-null check, so the first missing view
                // ends the chain. If ivClose were absent, i3 would equal R.id.ivClose when the
                // throw is reached.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i3);
                if (linearLayout != null) {
                    i3 = R.id.divider2;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, i3);
                    if (findChildViewById != null) {
                        i3 = R.id.ivClose;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                        if (appCompatImageView != null) {
                            i3 = R.id.iv_down;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                            if (appCompatImageView2 != null) {
                                i3 = R.id.iv_down_return_star;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                                if (appCompatImageView3 != null) {
                                    i3 = R.id.layout_bulk_return_star;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i3);
                                    if (linearLayout2 != null) {
                                        i3 = R.id.layoutConfirm;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i3);
                                        if (constraintLayout != null) {
                                            i3 = R.id.layout_discount;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i3);
                                            if (constraintLayout2 != null) {
                                                i3 = R.id.layout_return_star;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i3);
                                                if (relativeLayout != null) {
                                                    i3 = R.id.loading;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i3);
                                                    if (relativeLayout2 != null) {
                                                        i3 = R.id.rlTotalCurrency;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i3);
                                                        if (relativeLayout3 != null) {
                                                            i3 = R.id.tv_bulk_discount;
                                                            BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                            if (boldTextView != null) {
                                                                i3 = R.id.tv_bulk_return_star;
                                                                BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                if (boldTextView2 != null) {
                                                                    i3 = R.id.tvMaxTicket;
                                                                    BoldTextView boldTextView3 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                    if (boldTextView3 != null) {
                                                                        i3 = R.id.tvPrice;
                                                                        MPlusRegularTextView mPlusRegularTextView = (MPlusRegularTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                        if (mPlusRegularTextView != null) {
                                                                            i3 = R.id.tvStar;
                                                                            MPlusMediumTextView mPlusMediumTextView = (MPlusMediumTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                            if (mPlusMediumTextView != null) {
                                                                                i3 = R.id.tvStarBuyTitle;
                                                                                BoldTextView boldTextView4 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                                if (boldTextView4 != null) {
                                                                                    i3 = R.id.tvTitle;
                                                                                    BoldTextView boldTextView5 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                                    if (boldTextView5 != null) {
                                                                                        i3 = R.id.tvTotalCurrency;
                                                                                        BoldTextView boldTextView6 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                                        if (boldTextView6 != null) {
                                                                                            i3 = R.id.tvTotalStar;
                                                                                            BoldTextView boldTextView7 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                                            if (boldTextView7 != null) {
                                                                                                i3 = R.id.tvTotalTicket;
                                                                                                BoldTextView boldTextView8 = (BoldTextView) ViewBindings.findChildViewById(inflate, i3);
                                                                                                if (boldTextView8 != null) {
                                                                                                    // Reached only when all 21 children were found. The
                                                                                                    // root must be a RelativeLayout for the cast, and
                                                                                                    // the arguments follow the same order as the
                                                                                                    // lookups.
                                                                                                    return new BulkDialogBinding((RelativeLayout) inflate, linearLayout, findChildViewById, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout2, constraintLayout, constraintLayout2, relativeLayout, relativeLayout2, relativeLayout3, boldTextView, boldTextView2, boldTextView3, mPlusRegularTextView, mPlusMediumTextView, boldTextView4, boldTextView5, boldTextView6, boldTextView7, boldTextView8);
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
                // getResourceName turns the saved id into its package:type/name form, so the
                // message names the missing child instead of a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            case 7:
                Dialog this$03 = (Dialog) this.owner;
                // Any Dialog can own this branch, because only its layout inflater is used.
                View inflate2 = this$03.getLayoutInflater().inflate(R.layout.dialog_confirm_read_again, (ViewGroup) null, false);
                // i5 tracks the current id in the same way as i3 above, across six lookups.
                int i5 = R.id.ivClose;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, i5);
                if (appCompatImageView4 != null) {
                    i5 = R.id.layoutAction;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate2, i5);
                    if (linearLayout3 != null) {
                        i5 = R.id.tvDescription;
                        RegularTextView regularTextView = (RegularTextView) ViewBindings.findChildViewById(inflate2, i5);
                        if (regularTextView != null) {
                            i5 = R.id.tvSave;
                            BoldTextView boldTextView9 = (BoldTextView) ViewBindings.findChildViewById(inflate2, i5);
                            if (boldTextView9 != null) {
                                i5 = R.id.tvTitle;
                                BoldTextView boldTextView10 = (BoldTextView) ViewBindings.findChildViewById(inflate2, i5);
                                if (boldTextView10 != null) {
                                    i5 = R.id.tvWithoutSave;
                                    BoldTextView boldTextView11 = (BoldTextView) ViewBindings.findChildViewById(inflate2, i5);
                                    if (boldTextView11 != null) {
                                        // The root must be a RelativeLayout, and the six children
                                        // are passed in lookup order.
                                        return new ConfirmDialogBinding((RelativeLayout) inflate2, appCompatImageView4, linearLayout3, regularTextView, boldTextView9, boldTextView10, boldTextView11);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returned null, and i5 still names that
                // view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            case 8:
                LoginBonusComebackView this$04 = (LoginBonusComebackView) this.owner;
                // The pair's second element chooses the label: true writes the star label, false
                // writes the ticket label.
                if (this$04.balance.getSecond().booleanValue()) {
                    TextView access$getVStar$p = this$04.vStar;
                    if (access$getVStar$p != null) {
                        // Only intValue is shown, so a Double of 7.9 in the first element is
                        // displayed as "7".
                        access$getVStar$p.setText(String.valueOf(((Number) this$04.balance.getFirst()).intValue()));
                    } else {
                        // vStar must be assigned before this runs; otherwise this call throws an
                        // exception that names the field.
                        Intrinsics.throwUninitializedPropertyAccessException("vStar");
                        throw null;
                    }
                } else {
                    TextView access$getVTicket$p = this$04.vTicket;
                    if (access$getVTicket$p != null) {
                        access$getVTicket$p.setText(String.valueOf(((Number) this$04.balance.getFirst()).intValue()));
                    } else {
                        // Same rule for vTicket when the flag is false.
                        Intrinsics.throwUninitializedPropertyAccessException("vTicket");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 9:
                RecyclerTabLayout.TabInfo tabInfo = ((RecyclerTabLayout) this.owner).selectedTab;
                // When no tab is selected this returns 0, the same value as the first tab, so
                // callers can't tell the two cases apart.
                return tabInfo != null ? Integer.valueOf(tabInfo.index) : 0;
            default:
                ((RecyclerTabLayout.TabAction) this.owner).action.invoke();
                return Unit.INSTANCE;
        }
    }
}
