/*
 * Binds the account screen's layout to its fragment in one pass, under the ButterKnife Unbinder
 * contract. The constructor looks up views in the root view passed to it and does two kinds of
 * work: it stores 25 views in the fragment's own fields, cast to their declared widget types, and
 * it attaches a listener to 26 clickable views that sends every click to the fragment's single
 * onClick. The binding keeps its own reference to each clickable view. This lets unbind clear the
 * fragment's fields first and still remove every listener afterwards. The constructor must run
 * before the fragment touches these fields, and unbind may run only once.
 */
package vn.braronex.app.peep.screen.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

/**
 * The binding object owns the listener registrations. The fragment only owns the view fields
 * written into it.
 */
public final class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. Unbind uses null here as its marker that the
     * bindings were already cleared.
     */
    public AccountFragment target;
    /**
     * These 26 fields hold the clickable views. Four of them are also stored in a fragment field
     * (subscription history, banner image, buy star, store layout); the other 22 exist only here,
     * so without these copies unbind could not reach their listeners.
     */
    public View viewSubscriptionHistory;
    public View viewBannerProfile;
    public View viewBuyStar;
    public View viewLayoutStore;
    public View viewNotification;
    public View viewPurchaseHistory;
    public View viewCommentHistory;
    public View viewPushNotification;
    public View viewThemeSetting;
    public View viewCampaignCode;
    public View viewAccountInfo;
    public View viewRestore;
    public View viewTerm;
    public View viewResetInfo;
    public View viewDebugger;
    public View viewDraft;
    public View viewChangeApi;
    public View viewChangeStoreUrl;
    public View viewChangePeepNumber;
    public View viewChangeStarNumber;
    public View viewUpdateSubscription;
    public View viewMediationDebugger;
    public View viewFaq;
    public View viewSettingAccount;
    public View viewHelp;
    public View viewAboutAccount;

    /**
     * Must run on the main thread, since it reads views and sets listeners on them; the annotation
     * marks that rule for tools.
     */
    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment accountFragment, View view) {
        this.target = accountFragment;
        // Kept as a plain View with no cast, as are vLayoutBannerProfile, vDebug,
        // vSubscriptionHistory and vLayoutStore, so the fragment field just needs to accept a
        // View.
        accountFragment.vLoading = ButterKnifeUtils.findRequiredView(view, R.id.ll_loading, "field 'vLoading'");
        // Each cast lookup passes the id and description twice: once to find the view and once to
        // castView, which returns it typed as ConstraintLayout, TextView, LinearLayout, ImageView
        // or NestedScrollView to match the field.
        accountFragment.vStatusBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_status_bar, "field 'vStatusBar'"), R.id.layout_status_bar, "field 'vStatusBar'", ConstraintLayout.class);
        accountFragment.vMaxRentalTickets = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_max_rental_tickets, "field 'vMaxRentalTickets'"), R.id.tv_max_rental_tickets, "field 'vMaxRentalTickets'", TextView.class);
        accountFragment.vRentalTickets = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_rental_tickets, "field 'vRentalTickets'"), R.id.tv_rental_tickets, "field 'vRentalTickets'", TextView.class);
        accountFragment.vStar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_star, "field 'vStar'"), R.id.tv_star, "field 'vStar'", TextView.class);
        accountFragment.vLayoutStarFreeType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_star_free, "field 'vLayoutStarFreeType'"), R.id.layout_star_free, "field 'vLayoutStarFreeType'", LinearLayout.class);
        accountFragment.vLayoutStarPaidType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_star_paid, "field 'vLayoutStarPaidType'"), R.id.layout_star_paid, "field 'vLayoutStarPaidType'", LinearLayout.class);
        accountFragment.vLayoutStarTrial = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_star_trial, "field 'vLayoutStarTrial'"), R.id.layout_star_trial, "field 'vLayoutStarTrial'", LinearLayout.class);
        accountFragment.vStarPaid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_star_paid, "field 'vStarPaid'"), R.id.tv_star_paid, "field 'vStarPaid'", TextView.class);
        accountFragment.vStarFree = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_star_free, "field 'vStarFree'"), R.id.tv_star_free, "field 'vStarFree'", TextView.class);
        accountFragment.vStarTrial = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_star_trial, "field 'vStarTrial'"), R.id.tv_star_trial, "field 'vStarTrial'", TextView.class);
        // One lookup feeds three places: the fragment field, this binding's own copy, and the
        // listener. The description names both the field and the handler because both depend on
        // this view.
        View findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.cstr_purchase_history_subscription, "field 'vSubscriptionHistory' and method 'onClick'");
        accountFragment.vSubscriptionHistory = findRequiredView;
        this.viewSubscriptionHistory = findRequiredView;
        // Each listener holds a reference to the fragment through the captured parameter, so these
        // listeners keep the fragment reachable from the view tree until unbind replaces them with
        // null.
        findRequiredView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        // The banner card is only a field. Clicks are taken by the image inside it, bound on the
        // next lines.
        accountFragment.vLayoutBannerProfile = ButterKnifeUtils.findRequiredView(view, R.id.card_banner_profile, "field 'vLayoutBannerProfile'");
        View findRequiredView2 = ButterKnifeUtils.findRequiredView(view, R.id.iv_banner_profile, "field 'vBannerProfile' and method 'onClick'");
        // Only the fragment's field gets the ImageView cast. The binding stores the uncast View,
        // which is all it needs to set and clear the listener.
        accountFragment.vBannerProfile = ButterKnifeUtils.castView(findRequiredView2, R.id.iv_banner_profile, "field 'vBannerProfile'", ImageView.class);
        this.viewBannerProfile = findRequiredView2;
        findRequiredView2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        accountFragment.vAvatar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.img_avatar, "field 'vAvatar'"), R.id.img_avatar, "field 'vAvatar'", ImageView.class);
        accountFragment.vName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.lbl_name, "field 'vName'"), R.id.lbl_name, "field 'vName'", TextView.class);
        // The buy-star label works the same way: a TextView field on the fragment, plus a plain
        // View copy here for the listener.
        View findRequiredView3 = ButterKnifeUtils.findRequiredView(view, R.id.tv_buy_star, "field 'vBuyStar' and method 'onClick'");
        accountFragment.vBuyStar = ButterKnifeUtils.castView(findRequiredView3, R.id.tv_buy_star, "field 'vBuyStar'", TextView.class);
        this.viewBuyStar = findRequiredView3;
        findRequiredView3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        accountFragment.vDesPeep = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_des_peep, "field 'vDesPeep'"), R.id.tv_des_peep, "field 'vDesPeep'", TextView.class);
        // The store layout needs no cast, so the same View object goes to the fragment field, the
        // binding field and the listener.
        View findRequiredView4 = ButterKnifeUtils.findRequiredView(view, R.id.layout_store, "field 'vLayoutStore' and method 'onClick'");
        accountFragment.vLayoutStore = findRequiredView4;
        this.viewLayoutStore = findRequiredView4;
        findRequiredView4.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        accountFragment.vFreeTrial = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_free_trial, "field 'vFreeTrial'"), R.id.tv_free_trial, "field 'vFreeTrial'", TextView.class);
        accountFragment.vFreeTrialDes = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_free_trial_des, "field 'vFreeTrialDes'"), R.id.tv_free_trial_des, "field 'vFreeTrialDes'", TextView.class);
        // Stored without a cast, so any widget type at this id fits the field.
        accountFragment.vDebug = ButterKnifeUtils.findRequiredView(view, R.id.g_debug, "field 'vDebug'");
        accountFragment.vScrollViewAccount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.sv_account, "field 'vScrollViewAccount'"), R.id.sv_account, "field 'vScrollViewAccount'", NestedScrollView.class);
        accountFragment.vWillExpire = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_will_expire, "field 'vWillExpire'"), R.id.tv_will_expire, "field 'vWillExpire'", TextView.class);
        accountFragment.vWillExpireArrow = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.imv_will_expire_arrow_up, "field 'vWillExpireArrow'"), R.id.imv_will_expire_arrow_up, "field 'vWillExpireArrow'", ImageView.class);
        // From here on the views are click-only. The description mentions just the method, and the
        // fragment gets no field for them, so the binding field is the only stored reference.
        View findRequiredView5 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_notification, "method 'onClick'");
        this.viewNotification = findRequiredView5;
        findRequiredView5.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView6 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_purchase_history, "method 'onClick'");
        this.viewPurchaseHistory = findRequiredView6;
        findRequiredView6.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView7 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_comment_history, "method 'onClick'");
        this.viewCommentHistory = findRequiredView7;
        findRequiredView7.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView8 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_push_notification, "method 'onClick'");
        this.viewPushNotification = findRequiredView8;
        findRequiredView8.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        // The looked-up id is cstr_them_setting while the field is viewThemeSetting. Renaming
        // either one means keeping the layout id and this reference in step.
        View findRequiredView9 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_them_setting, "method 'onClick'");
        this.viewThemeSetting = findRequiredView9;
        findRequiredView9.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView10 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_account_campaign_code, "method 'onClick'");
        this.viewCampaignCode = findRequiredView10;
        findRequiredView10.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView11 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_account_info, "method 'onClick'");
        this.viewAccountInfo = findRequiredView11;
        findRequiredView11.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView12 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_restore, "method 'onClick'");
        this.viewRestore = findRequiredView12;
        findRequiredView12.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView13 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_term, "method 'onClick'");
        this.viewTerm = findRequiredView13;
        findRequiredView13.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView14 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_reset_info, "method 'onClick'");
        this.viewResetInfo = findRequiredView14;
        findRequiredView14.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        // These developer-style entries (debugger, draft, API and store URL switches, number
        // changes, subscription update, mediation debugger) use the same required lookup as the
        // rest, with no optional branch.
        View findRequiredView15 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_debugger, "method 'onClick'");
        this.viewDebugger = findRequiredView15;
        findRequiredView15.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView16 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_view_draft, "method 'onClick'");
        this.viewDraft = findRequiredView16;
        findRequiredView16.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView17 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_change_api, "method 'onClick'");
        this.viewChangeApi = findRequiredView17;
        findRequiredView17.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView18 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_change_store_url, "method 'onClick'");
        this.viewChangeStoreUrl = findRequiredView18;
        findRequiredView18.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView19 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_change_peep_number, "method 'onClick'");
        this.viewChangePeepNumber = findRequiredView19;
        findRequiredView19.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView20 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_change_star_number, "method 'onClick'");
        this.viewChangeStarNumber = findRequiredView20;
        findRequiredView20.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView21 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_update_subscription, "method 'onClick'");
        this.viewUpdateSubscription = findRequiredView21;
        findRequiredView21.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView22 = ButterKnifeUtils.findRequiredView(view, R.id.cstr_mediation_debugger, "method 'onClick'");
        this.viewMediationDebugger = findRequiredView22;
        findRequiredView22.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        // The last four targets are an image, another image, a plain view and a linear layout. All
        // of them are held as View, so only their ids matter here.
        View findRequiredView23 = ButterKnifeUtils.findRequiredView(view, R.id.iv_faq, "method 'onClick'");
        this.viewFaq = findRequiredView23;
        findRequiredView23.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView24 = ButterKnifeUtils.findRequiredView(view, R.id.iv_setting_account, "method 'onClick'");
        this.viewSettingAccount = findRequiredView24;
        findRequiredView24.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        View findRequiredView25 = ButterKnifeUtils.findRequiredView(view, R.id.v_help, "method 'onClick'");
        this.viewHelp = findRequiredView25;
        findRequiredView25.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
        // Last of the 26 listeners. Each one calls the same fragment method, so a new button added
        // here must also be recognised inside onClick by the view it passes.
        View findRequiredView26 = ButterKnifeUtils.findRequiredView(view, R.id.ll_about_account, "method 'onClick'");
        this.viewAboutAccount = findRequiredView26;
        findRequiredView26.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                accountFragment.onClick(view);
            }
        });
    }

    /**
     * Cleans up in two phases: it first clears the 25 fragment fields, then removes and clears the
     * 26 listener registrations. The second phase does not depend on the first, because it uses
     * only the binding's own fields.
     */
    @Override
    public void unbind() {
        // The local copy lets the method keep using the fragment after this.target is set to null
        // on the next step.
        AccountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second call to unbind fails the null check above and
        // throws instead of repeating the work.
        this.target = null;
        // After these 25 assignments the fragment holds no references to views from this layout.
        // Its onClick can no longer reach any of them through these fields.
        target.vLoading = null;
        target.vStatusBar = null;
        target.vMaxRentalTickets = null;
        target.vRentalTickets = null;
        target.vStar = null;
        target.vLayoutStarFreeType = null;
        target.vLayoutStarPaidType = null;
        target.vLayoutStarTrial = null;
        target.vStarPaid = null;
        target.vStarFree = null;
        target.vStarTrial = null;
        target.vSubscriptionHistory = null;
        target.vLayoutBannerProfile = null;
        target.vBannerProfile = null;
        target.vAvatar = null;
        target.vName = null;
        target.vBuyStar = null;
        target.vDesPeep = null;
        target.vLayoutStore = null;
        target.vFreeTrial = null;
        target.vFreeTrialDes = null;
        target.vDebug = null;
        target.vScrollViewAccount = null;
        target.vWillExpire = null;
        target.vWillExpireArrow = null;
        // The fragment's vSubscriptionHistory was just set to null, so the listener is removed
        // through the binding's own reference to the same view. Setting it to null also drops the
        // reference the listener held to the fragment.
        this.viewSubscriptionHistory.setOnClickListener(null);
        this.viewSubscriptionHistory = null;
        // The same View object was cast and stored as the fragment's vBannerProfile. Removing the
        // listener here covers it even though that field is already null.
        this.viewBannerProfile.setOnClickListener(null);
        this.viewBannerProfile = null;
        this.viewBuyStar.setOnClickListener(null);
        this.viewBuyStar = null;
        this.viewLayoutStore.setOnClickListener(null);
        this.viewLayoutStore = null;
        // From here on the views have no fragment field at all. Each one is reached only through
        // the binding's copy, detached, and then forgotten, following the constructor's order.
        this.viewNotification.setOnClickListener(null);
        this.viewNotification = null;
        this.viewPurchaseHistory.setOnClickListener(null);
        this.viewPurchaseHistory = null;
        this.viewCommentHistory.setOnClickListener(null);
        this.viewCommentHistory = null;
        this.viewPushNotification.setOnClickListener(null);
        this.viewPushNotification = null;
        this.viewThemeSetting.setOnClickListener(null);
        this.viewThemeSetting = null;
        this.viewCampaignCode.setOnClickListener(null);
        this.viewCampaignCode = null;
        this.viewAccountInfo.setOnClickListener(null);
        this.viewAccountInfo = null;
        this.viewRestore.setOnClickListener(null);
        this.viewRestore = null;
        this.viewTerm.setOnClickListener(null);
        this.viewTerm = null;
        this.viewResetInfo.setOnClickListener(null);
        this.viewResetInfo = null;
        // The developer entries are cleaned up the same way as the others. Every view that got a
        // listener in the constructor is detached here, 26 in all.
        this.viewDebugger.setOnClickListener(null);
        this.viewDebugger = null;
        this.viewDraft.setOnClickListener(null);
        this.viewDraft = null;
        this.viewChangeApi.setOnClickListener(null);
        this.viewChangeApi = null;
        this.viewChangeStoreUrl.setOnClickListener(null);
        this.viewChangeStoreUrl = null;
        this.viewChangePeepNumber.setOnClickListener(null);
        this.viewChangePeepNumber = null;
        this.viewChangeStarNumber.setOnClickListener(null);
        this.viewChangeStarNumber = null;
        this.viewUpdateSubscription.setOnClickListener(null);
        this.viewUpdateSubscription = null;
        this.viewMediationDebugger.setOnClickListener(null);
        this.viewMediationDebugger = null;
        this.viewFaq.setOnClickListener(null);
        this.viewFaq = null;
        this.viewSettingAccount.setOnClickListener(null);
        this.viewSettingAccount = null;
        this.viewHelp.setOnClickListener(null);
        this.viewHelp = null;
        // The last pair matches the last lookup in the constructor. When this line finishes, the
        // binding holds no views and no fragment, and every bound view has a null click listener.
        this.viewAboutAccount.setOnClickListener(null);
        this.viewAboutAccount = null;
    }
}
