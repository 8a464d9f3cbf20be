/*
 * Drives the account page: it shows the profile that StorePresenter supplies, turns taps into
 * presenter calls or screen launches, and runs the page's dialogs. StorePresenter is created in
 * injectComponent and attached in onPresenterReady. Each onResume asks it for the profile, which
 * comes back through showUserProfile. The StoreScreen callbacks below are how the presenter
 * reaches the page: they open activities, show alert dialogs or drive the progress HUD. The dialog
 * fields are shared state. Each holds at most one open dialog of its kind, each show method
 * dismisses the old one before making a new one, and onDestroyView dismisses and clears them all.
 */
package vn.braronex.app.peep.screen.userprofile

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.AppContainer
import app.account.DialogBinder
import app.account.NumberInputAction
import app.account.StorePresenter
import app.account.StorePresenterContract
import app.account.StoreScreen
import app.choice.view.AppDialog
import app.choice.view.DownloadDialog
import confirm.ConfirmDialogAction
import dispatch.ScrollChangeListener
import app.imageload.hide
import app.imageload.invisible
import app.imageload.loadCircleImage
import app.imageload.loadWithCacheStrategy
import app.imageload.show
import input.InputDialogAction
import app.peep.mapper.DateFormatter
import app.model.UserProfile
import app.model.avatarUrl
import app.mvp.BaseFragment
import app.util.AppUtils

import butterknife.BindView
import butterknife.OnClick

import com.applovin.sdk.AppLovinSdk

import java.util.ArrayList

import jp.peep.app.R

import listeners.ChapterClickListener

import progress.StoryConsumer


import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.debugger.DebuggerActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity
import vn.braronex.app.peep.screen.userprofile.accountinfo.AccountInfoActivity
import vn.braronex.app.peep.screen.userprofile.campaigncode.CampaignCodeActivity
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryActivity
import vn.braronex.app.peep.screen.userprofile.notification.NotificationPeepActivity
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity
import vn.braronex.app.peep.screen.userprofile.purchasehistory.PurchaseHistoryActivity
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryActivity
import vn.braronex.app.peep.screen.userprofile.term.TermActivity
import vn.braronex.app.peep.screen.userprofile.themesetting.ThemeSettingActivity
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity

/**
 * Acts as both the page's view layer and the StoreScreen that StorePresenter calls back into;
 * BaseFragment supplies the presenter field and the slide transitions.
 */
class AccountFragment : BaseFragment<StorePresenterContract>(),
    StoreScreen {
    /**
     * Progress, success and error overlay used by the presenter callbacks; it is made in onCreate
     * and is lateinit, so any callback that reaches it earlier throws.
     */
    lateinit var hud: StoryConsumer

    /**
     * Each dialog field holds the dialog of its kind that is on screen, or null; the method that
     * shows one dismisses the previous one first, so two of a kind never stack.
     */
    var resetDialog: AppDialog? = null
    var switchUserDialog: AppDialog? = null
    var connectionErrorDialog: AppDialog? = null
    @JvmField
    var draftDialog: AppDialog? = null
    @JvmField
    var inputDialog: AppDialog? = null
    var changeApiDialog: AppDialog? = null
    var changeStoreUrlDialog: AppDialog? = null

    /**
     * The bound views are lateinit, so reading one before the layout is bound throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.sv_account)
    lateinit var vScrollViewAccount: NestedScrollView

    @BindView(R.id.layout_status_bar)
    lateinit var vStatusBar: ConstraintLayout

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.iv_banner_profile)
    lateinit var vBannerProfile: ImageView

    @BindView(R.id.img_avatar)
    lateinit var vAvatar: ImageView

    @BindView(R.id.lbl_name)
    lateinit var vName: TextView

    @BindView(R.id.cstr_purchase_history_subscription)
    lateinit var vSubscriptionHistory: View

    @BindView(R.id.tv_free_trial)
    lateinit var vFreeTrial: TextView

    @BindView(R.id.tv_free_trial_des)
    lateinit var vFreeTrialDes: TextView

    @BindView(R.id.card_banner_profile)
    lateinit var vLayoutBannerProfile: View

    /**
     * Debug entries group; setupListeners always hides it.
     */
    @BindView(R.id.g_debug)
    lateinit var vDebug: View

    @BindView(R.id.tv_buy_star)
    lateinit var vBuyStar: TextView

    @BindView(R.id.tv_rental_tickets)
    lateinit var vRentalTickets: TextView

    @BindView(R.id.tv_max_rental_tickets)
    lateinit var vMaxRentalTickets: TextView

    @BindView(R.id.tv_star)
    lateinit var vStar: TextView

    @BindView(R.id.layout_star_paid)
    lateinit var vLayoutStarPaidType: LinearLayout

    @BindView(R.id.tv_star_paid)
    lateinit var vStarPaid: TextView

    @BindView(R.id.layout_star_free)
    lateinit var vLayoutStarFreeType: LinearLayout

    @BindView(R.id.tv_star_free)
    lateinit var vStarFree: TextView

    @BindView(R.id.layout_star_trial)
    lateinit var vLayoutStarTrial: LinearLayout

    @BindView(R.id.tv_star_trial)
    lateinit var vStarTrial: TextView

    @BindView(R.id.tv_will_expire)
    lateinit var vWillExpire: TextView

    @BindView(R.id.imv_will_expire_arrow_up)
    lateinit var vWillExpireArrow: ImageView

    /**
     * Tapping this store card opens the store at the weekly subscription option.
     */
    @BindView(R.id.layout_store)
    lateinit var vLayoutStore: View

    @BindView(R.id.tv_des_peep)
    lateinit var vDesPeep: TextView

    /**
     * Elapsed-realtime of the last accepted tap; starting at 0 lets the first tap through unless
     * the device booted less than a second ago.
     */
    var lastClickTime: Long = 0
    /**
     * Full-screen dialog opened by openComments; it is closed like the alert dialogs.
     */
    var downloadDialog: DownloadDialog? = null

    /**
     * Layout that BaseFragment inflates for this page.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_account

    /**
     * Attaching this fragment as the view is what lets the presenter's callbacks reach the methods
     * below.
     */
    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    /**
     * The presenter must exist before onPresenterReady attaches the view to it.
     */
    override fun injectComponent() {
        presenter = StorePresenter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The HUD needs the fragment's context, so it is built here rather than at the field.
        hud = StoryConsumer(context)
    }



    /**
     * Hides the debug group each time listeners are set, then routes scroll changes through
     * ScrollChangeListener.
     */
    override fun setupListeners() {
        hide(vDebug)
        vScrollViewAccount.setOnScrollChangeListener(
            ScrollChangeListener(this, 17)
        )
    }

    /**
     * Every dialog is dismissed so none outlives the view, then its field is nulled so a later
     * show method will not dismiss a stale dialog; super runs last, after all the fields are
     * handled.
     */
    override fun onDestroyView() {
        if (resetDialog != null) {
            resetDialog!!.dismiss()
        }
        resetDialog = null

        if (switchUserDialog != null) {
            switchUserDialog!!.dismiss()
        }
        switchUserDialog = null

        if (connectionErrorDialog != null) {
            connectionErrorDialog!!.dismiss()
        }
        connectionErrorDialog = null

        if (draftDialog != null) {
            draftDialog!!.dismiss()
        }
        draftDialog = null

        if (inputDialog != null) {
            inputDialog!!.dismiss()
        }
        inputDialog = null

        if (changeApiDialog != null) {
            changeApiDialog!!.dismiss()
        }
        changeApiDialog = null

        if (changeStoreUrlDialog != null) {
            changeStoreUrlDialog!!.dismiss()
        }
        changeStoreUrlDialog = null

        if (downloadDialog != null) {
            downloadDialog!!.dismiss()
        }
        downloadDialog = null

        super.onDestroyView()
    }

    /**
     * Reloading on every resume keeps the counts current after returning from the store, profile
     * or other screens this page opens.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadUserProfile()
    }

    /**
     * Fills the header and balances from the profile, with two layouts: unlimited users get labels
     * in place of counts, and everyone else gets the star breakdown and rental tickets.
     */
    override fun showUserProfile(userProfile: UserProfile) {
        // With an empty or null avatar URL, the default avatar drawable is loaded directly instead
        // of being used as a placeholder.
        if (!userProfile.favouriteGenreInfo.avatarUrl.isNullOrEmpty()) {
            vAvatar.loadCircleImage(
                userProfile.favouriteGenreInfo.avatarUrl,
                placeholder = R.drawable.ic_default_user_avatar
            )
        } else {
            vAvatar.loadCircleImage(R.drawable.ic_default_user_avatar)
        }

        val nickName = userProfile.favouriteGenreInfo.name
        // A null or empty nickname shows the no_name string.
        vName.text = if (nickName.isNullOrEmpty()) {
            getString(R.string.no_name)
        } else {
            nickName
        }

        // The unlimited layout hides the banner, buy button, star breakdown and expiry note, and
        // shows the subscription history row.
        if (userProfile.isUnlimited) {
            hide(vLayoutBannerProfile)
            invisible(vDesPeep)
            // setHeight pins both min and max height, and invisible keeps the view's space, so the
            // description becomes a fixed _10dp gap; the other branch undoes this.
            vDesPeep.setHeight(resources.getDimension(R.dimen._10dp).toInt())
            hide(vBuyStar)
            show(vSubscriptionHistory)
            vRentalTickets.setText(R.string.title_unlimited)
            vMaxRentalTickets.text = ""
            vStar.setText(R.string.title_unlimited)
            hide(vLayoutStarFreeType)
            hide(vLayoutStarPaidType)
            hide(vLayoutStarTrial)
            hide(vWillExpire)
            hide(vWillExpireArrow)
        } else {
            // Non-unlimited users never see the subscription history row; new users also get no
            // bonus banner.
            hide(vSubscriptionHistory)
            if (userProfile.isNewUser) {
                hide(vLayoutBannerProfile)
            } else {
                show(vLayoutBannerProfile)
                // The banner image source comes from presenter.getBonusTitle().
                vBannerProfile.loadWithCacheStrategy(presenter.getBonusTitle())
            }
            show(vDesPeep)
            // Resetting min to 0 and max to Int.MAX_VALUE undoes the fixed height that the
            // unlimited branch may have set by an earlier call.
            vDesPeep.setMinHeight(0)
            vDesPeep.setMaxHeight(Int.MAX_VALUE)
            show(vBuyStar)
            // The star total comes from profile.totalStars(), while the paid and free counts below
            // are shown separately.
            val totalStar = userProfile.profile.totalStars()
            // Tickets show as selectedIndex then "/maxCount": with 3 and 5 the row reads 3 /5;
            // with 7 and 5 the "/5" is hidden and the description goes invisible.
            vRentalTickets.text = userProfile.selectedIndex.toString()
            vMaxRentalTickets.text = "/" + userProfile.maxCount
            if (userProfile.selectedIndex <= userProfile.maxCount) {
                show(vMaxRentalTickets)
                // Shown again even though it was shown above, because the else branch makes it
                // invisible.
                show(vDesPeep)
            } else {
                hide(vMaxRentalTickets)
                invisible(vDesPeep)
            }

            vStar.text = totalStar.toString()
            show(vLayoutStarFreeType)
            show(vLayoutStarPaidType)
            show(vLayoutStarTrial)
            vStarPaid.text = userProfile.profile.paidStars.toString()
            vStarFree.text = userProfile.profile.freeStars.toString()

            // will expire
            val willExpire = userProfile.profile.willExpire
            // A null willExpire hides both the expiry line and its arrow.
            if (willExpire != null) {
                // The expiry date is formatted as "MM/dd" and inserted into star_expire_at with
                // the remaining days.
                vWillExpire.text = getString(
                    R.string.star_expire_at,
                    DateFormatter.format(willExpire.expireDate, "MM/dd"),
                    willExpire.remainingDays
                )
                show(vWillExpire)
                show(vWillExpireArrow)
            } else {
                hide(vWillExpire)
                hide(vWillExpireArrow)
            }

            val vStarTrialNumber = userProfile.profile.trialStars
            // Only a positive trial count shows the trial row; zero or a negative count hides it.
            if (vStarTrialNumber > 0) {
                vStarTrial.text = vStarTrialNumber.toString()
                show(vLayoutStarTrial)
            } else {
                hide(vLayoutStarTrial)
            }

            // isAdult picks which text pair the free-trial button and its detail show.
            if (userProfile.isAdult) {
                vFreeTrial.setText(R.string.btn_one_week_un_limit_readable_subscription)
                vFreeTrialDes.setText(R.string.btn_one_week_un_limit_readable_subscription_detail)
            } else {
                vFreeTrial.setText(R.string.btn_one_week_un_limit_trial_readable_subscription)
                vFreeTrialDes.setText(R.string.btn_one_week_un_limit_trial_readable_subscription_detail)
            }
        }
    }

    /**
     * Opens the store; the two values travel as the "location_store" and "option" extras and may
     * be null.
     */
    override fun openPage(locationStore: String?, option: String?) {
        val intent = Intent(activity, StoreActivity::class.java)
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", option)
        startActivity(intent)
    }

    /**
     * Single handler for the page's clickable views; ignored taps do not move lastClickTime, so
     * the second is counted from the last accepted tap: taps at 5000, 5600 and 6100 ms give
     * accept, ignore, accept.
     */
    @OnClick
    fun onClick(view: View) {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Each id either hands the tap to the presenter, which answers through a StoreScreen
        // callback, or acts here directly; an id with no branch does nothing.
        when (view.id) {
            R.id.cstr_account_info -> {
                presenter.onHideBanner()
            }

            R.id.ll_about_account -> {
                // The about-account row, the settings icon and the banner all open the profile
                // form the same way.
                showEmptyState2()
            }

            R.id.cstr_comment_history -> {
                presenter.onItemClicked()
            }

            R.id.cstr_them_setting -> {
                presenter.onRetry()
            }

            R.id.cstr_push_notification -> {
                presenter.onPlayClicked()
            }

            R.id.cstr_notification -> {
                presenter.onCloseClicked()
            }

            R.id.cstr_debugger -> {
                presenter.onNextPage()
            }

            R.id.cstr_account_campaign_code -> {
                presenter.onSharedClicked()
            }

            R.id.cstr_term -> {
                presenter.onOpenSetting()
            }

            R.id.v_help -> {
                presenter.onCommentClicked()
            }

            R.id.iv_faq -> {
                presenter.onBackPressed()
            }

            R.id.tv_buy_star -> {
                // The page name and option label are passed through the presenter's openPage, not
                // the fragment's.
                presenter.openPage("マイページ", "star購入")
            }

            R.id.cstr_reset_info -> {
                // Reset goes straight to its confirm dialog, not through the presenter.
                showResetDialog()
            }

            R.id.cstr_change_star_number -> {
                // true edits the star count and false the rental ticket count; both use the same
                // input dialog.
                setFavoriteVisible(true)
            }

            R.id.cstr_change_peep_number -> {
                setFavoriteVisible(false)
            }

            R.id.cstr_purchase_history -> {
                openPurchaseHistory()
            }

            R.id.cstr_mediation_debugger -> {
                presenter.onContentReady()
            }

            R.id.cstr_purchase_history_subscription -> {
                presenter.onBillingReady()
            }

            R.id.cstr_restore -> {
                presenter.restorePurchases()
            }

            R.id.iv_setting_account -> {
                showEmptyState2()
            }

            R.id.cstr_change_api -> {
                presenter.onLoginRequested()
            }

            R.id.cstr_view_draft -> {
                presenter.onRefreshed()
            }

            R.id.cstr_change_store_url -> {
                presenter.onRefresh()
            }

            R.id.layout_store -> {
                presenter.openPage("マイページ", "weekly_subscription")
            }

            R.id.cstr_update_subscription -> {
                presenter.onGreetingClicked()
            }

            R.id.iv_banner_profile -> {
                showEmptyState2()
            }
        }
    }

    /**
     * Shows a number input dialog whose message and hint follow isStar; NumberInputAction keeps
     * the same flag, and setFavorite and setLoading pick their success and failure texts by it
     * too.
     */
    override fun setFavoriteVisible(isStar: Boolean) {
        if (inputDialog != null) {
            inputDialog!!.dismiss()
        }
        inputDialog = AppUtils.showAlertDialog(
            requireContext(),
            null,
            getString(if (isStar) R.string.change_star_number_message else R.string.change_rental_ticket_number_message),
            resources.getString(R.string.change_peep_number),
            false,
            resources.getString(R.string.close),
            false,
            false,
            NumberInputAction(this@AccountFragment, isStar),
            null,
            null,
            true,
            if (isStar) R.string.hint_input_star_number else R.string.hint_input_rental_ticket_number,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1042002
        )
    }

    /**
     * Closes the HUD, then shows the switch-user success message with only an OK button.
     */
    override fun showBuyDialog() {
        hud.dismiss()
        if (switchUserDialog != null) {
            switchUserDialog!!.dismiss()
        }
        switchUserDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.msg_switch_user_success,
            null,
            R.string.text_ok,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            0,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1048564
        )
    }

    /**
     * Replaces any running HUD with the success text for stars or rental tickets, chosen by
     * isStar.
     */
    override fun setFavorite(isStar: Boolean) {
        hud.dismiss()
        hud.showSuccess(getString(if (isStar) R.string.msg_star_number_success else R.string.msg_rental_ticket_number_success))
    }

    /**
     * Success HUD with no message text.
     */
    override fun showCompleted() {
        hud.dismiss()
        hud.showSuccess(null)
    }

    override fun showContent() {
        // Opens the AppLovin SDK's mediation debugger for the current context.
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /**
     * Opens the subscription history screen.
     */
    override fun showProgress() {
        startActivity(
            Intent(
                requireContext(),
                SubscriptionHistoryActivity::class.java
            )
        )
    }

    /**
     * Text-input dialog for changing the API; ChapterClickListener handles its buttons.
     */
    override fun showLoginPrompt() {
        if (changeApiDialog != null) {
            changeApiDialog!!.dismiss()
        }
        changeApiDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.title_confirm_change_api,
            R.string.message_confirm_change_api,
            resources.getString(R.string.confirm_change_api),
            false,
            resources.getString(R.string.close),
            false,
            false,
            ChapterClickListener(this, 26),
            null,
            null,
            true,
            R.string.hint_change_api,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1042000
        )
        // The dialog's extra input field gets plain text input; the safe call skips this when the
        // field is not found.
        val etInput = changeApiDialog!!.findViewById<EditText>(
            R.id.et_extra_param
        )
        etInput?.setInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * Reuses the change-API title, message and confirm text, but with the store-URL hint,
     * InputDialogAction and its own dialog field.
     */
    override fun hideRefreshIndicator() {
        if (changeStoreUrlDialog != null) {
            changeStoreUrlDialog!!.dismiss()
        }
        changeStoreUrlDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.title_confirm_change_api,
            R.string.message_confirm_change_api,
            resources.getString(R.string.confirm_change_api),
            false,
            resources.getString(R.string.close),
            false,
            false,
            InputDialogAction(this, 1),
            null,
            null,
            true,
            R.string.hint_change_store_url,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1042000
        )

        val etInput = changeStoreUrlDialog!!.findViewById<EditText>(R.id.et_extra_param)
        etInput?.setInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * Failure counterpart of setFavorite: an error HUD chosen by isStar.
     */
    override fun setLoading(isStar: Boolean) {
        hud.dismiss()
        hud.showError(getString(if (isStar) R.string.msg_star_number_failed else R.string.msg_rental_ticket_number_failed))
    }

    /**
     * OK/Cancel confirmation before reset; ConfirmDialogAction receives the button taps.
     */
    override fun showResetDialog() {
        if (resetDialog != null) {
            resetDialog!!.dismiss()
        }
        resetDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.title_reset,
            R.string.msg_reset,
            R.string.text_ok,
            false,
            R.string.cancel,
            false,
            false,
            ConfirmDialogAction(this, 17),
            null,
            null,
            null,
            0,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1048272
        )
    }

    /**
     * Opens the theme settings screen.
     */
    override fun retryLoad() {
        startActivity(Intent(requireContext(), ThemeSettingActivity::class.java))
    }

    /**
     * Opens the terms screen.
     */
    override fun openSettings() {
        startActivity(Intent(requireContext(), TermActivity::class.java))
    }

    override fun openComments() {
        if (downloadDialog != null) {
            downloadDialog!!.dismiss()
        }
        // Built fresh each time in the full-screen dialog style, after any earlier one is
        // dismissed.
        downloadDialog = DownloadDialog(
            requireContext(),
            R.style.DialogFullScreen
        )
        downloadDialog!!.show()
    }

    /**
     * Opens the debugger screen.
     */
    override fun loadNextPage() {
        startActivity(
            Intent(
                requireContext(),
                DebuggerActivity::class.java
            )
        )
    }

    /**
     * Loads a fixed FAQ address in WebViewActivity, sliding up from below.
     */
    override fun navigateBack() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://app.example/statics/faq")
        startActivitySlideUp(intent, null)
    }

    /**
     * The profile is attached only when getAccount() returns non-null; otherwise the form opens
     * without that extra.
     */
    override fun showEmptyState2() {
        val intent = Intent(requireContext(), ProfileActivity::class.java)
        // The form opens on the stored profile (ProfileActivity reads it under the class's name).
        AppContainer.accountApi().getAccount()?.let { intent.putExtra(UserProfile::class.java.simpleName, it) }
        startActivity(intent)
    }

    override fun openAccountInfo() {
        // Slides in from the right, unlike the plain launches around it.
        startActivitySlideRight(
            Intent(
                requireContext(),
                AccountInfoActivity::class.java
            ), null
        )
    }

    /**
     * Also reached directly from the purchase history row in onClick.
     */
    override fun openPurchaseHistory() {
        startActivity(Intent(requireContext(), PurchaseHistoryActivity::class.java))
    }

    /**
     * Asks whether to read the draft story; DialogBinder handles the answer.
     */
    override fun showLoadError() {
        if (draftDialog != null) {
            draftDialog!!.dismiss()
        }
        draftDialog = AppUtils.showAlertDialog(
            requireContext(), null,
            resources.getString(R.string.draft_story_message),
            resources.getString(R.string.reading_story_draft),
            false,
            resources.getString(R.string.cancel),
            false,
            true,
            DialogBinder(this, 0),
            null,
            null,
            true,
            0,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1046098
        )
    }

    /**
     * Opens the comment history screen.
     */
    override fun openItem() {
        startActivity(
            Intent(requireContext(), CommentHistoryActivity::class.java)
        )
    }

    /**
     * Opens the notification settings screen.
     */
    override fun startPlayback() {
        startActivity(
            Intent(
                requireContext(),
                NotificationSettingActivity::class.java
            )
        )
    }

    /**
     * Opens campaign code entry, sliding in from the right.
     */
    override fun shareStory() {
        startActivitySlideRight(
            Intent(
                requireContext(),
                CampaignCodeActivity::class.java
            ), null
        )
    }

    /**
     * Opens the chapter list in draft mode, with the draft id, story and chapter list as extras.
     */
    override fun showChapters(
        draftStoryId: Int,
        listChapters: ArrayList<ChapterListItem>,
        story: Story
    ) {
        val intent = Intent(
            context, ChaptersListActivity::class.java
        )
        intent.putExtra("is_draft", true)
        intent.putExtra("draft_story_id", draftStoryId)
        intent.putExtra("story", story)
        intent.putExtra("chapter_list", listChapters)
        // No chapter of the draft is being read yet.
        intent.putExtra("chapter_uuid", "")
        // Started through the context rather than the fragment, so no fragment result or slide
        // transition applies.
        requireContext().startActivity(intent)
    }

    /**
     * Shares its field with showMessage, so each replaces the other's dialog.
     */
    override fun showEmpty() {
        if (connectionErrorDialog != null) {
            connectionErrorDialog!!.dismiss()
        }
        connectionErrorDialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
    }

    /**
     * Opens the notification list screen.
     */
    override fun closeScreen() {
        startActivity(Intent(requireContext(), NotificationPeepActivity::class.java))
    }

    /**
     * Clears both PeepApp counters before finishing the host activity; if the fragment is
     * detached, only the counters are reset.
     */
    override fun hideDialog() {
        PeepApp.pendingCount = 0
        PeepApp.launchCount = 0
        activity?.finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The subscription history row: its history opens. */
    override fun onBillingReady() = showProgress()

    /** The account info row: the account info opens. */
    override fun hideBanner() = openAccountInfo()

    /** The draft row: reading the draft story is offered. */
    override fun reloadPage() = showLoadError()

    /** The bonus banner of the profile is loaded again. */
    override fun refreshBanner() {
        vBannerProfile.loadWithCacheStrategy(presenter.getBonusTitle())
    }

    /** A failed request: the progress HUD closes with the generic error. */
    override fun showError() {
        hud.dismiss()
        hud.showError(getString(R.string.msg_unknown_error_please_try_again_later))
    }

    /** A failed request: the connection error dialog, as for an empty answer. */
    override fun showErrorDialog() = showEmpty()

    /** Every dialog of the page and the progress HUD are closed. */
    override fun dismissDialog() {
        hud.dismiss()
        // Unlike onDestroyView, this only dismisses: the fields keep their dialogs, so a later
        // show method dismisses them again before replacing them.
        for (dialog in listOf(resetDialog, switchUserDialog, connectionErrorDialog, draftDialog, inputDialog, changeApiDialog, changeStoreUrlDialog, downloadDialog)) {
            dialog?.dismiss()
        }
    }

    /**
     * Shows the presenter's message in an error-titled alert with OK, in place of any connection
     * error dialog.
     */
    override fun showMessage(message: String) {
        hud.dismiss()
        if (connectionErrorDialog != null) {
            connectionErrorDialog!!.dismiss()
        }
        connectionErrorDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.title_error,
            message,
            R.string.text_ok,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            0,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            1048560
        )
    }

    override fun showLoading() {
        // show and hide drive the HUD for loading, while the result callbacks above call dismiss.
        hud.show()
    }

    override fun hideLoading() {
        hud.hide()
    }
}
