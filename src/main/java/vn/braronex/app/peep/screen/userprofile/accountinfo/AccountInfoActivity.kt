/*
 * Shows account details, and its layout changes with how the account is registered.
 * showEmailAddress, showSnsAccount and showDefaultState each leave exactly one of the email, SNS
 * and not-registered blocks visible, while showLoading and showContent swap between the loading
 * view and the main layout. Taps on rows go through one onClick to the presenter. The open methods
 * start AccountLoginActivity with a LOGIN_STATUS extra under REQUEST_CODE, and an OK result
 * reloads account info. The password page opens as a fragment in fl_account_info, and back presses
 * reach fragments first.
 */
package vn.braronex.app.peep.screen.userprofile.accountinfo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import fs.AccountInfoModule
import fs.AccountInfoPresenter
import fs.AccountInfoView
import app.util.AppUtils
import app.choice.view.AppDialog
import jp.peep.app.R
import tj.AccountInfo
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.accountlogin.AccountLoginActivity
import vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange.PasswordChangeFragment
import app.imageload.gone
import app.imageload.visible

class AccountInfoActivity : MvpActivity<AccountInfoPresenter>(), AccountInfoView, View.OnClickListener {
    @BindView(R.id.top) lateinit var vHeader: ConstraintLayout
    @BindView(R.id.back) lateinit var vBack: ImageView
    @BindView(R.id.title) lateinit var vTitle: TextView
    @BindView(R.id.email_name) lateinit var vEmailName: TextView
    @BindView(R.id.line_id) lateinit var vSNSId: TextView
    @BindView(R.id.sns_name) lateinit var vSNSName: TextView
    @BindView(R.id.register_via_email) lateinit var vRegisterViaEmail: LinearLayout
    @BindView(R.id.change_password) lateinit var vChangePassword: ConstraintLayout
    @BindView(R.id.change_email_address) lateinit var vChangeEmailAddress: ConstraintLayout
    @BindView(R.id.main) lateinit var vMain: RelativeLayout
    @BindView(R.id.loading) lateinit var vLoading: LinearLayout
    @BindView(R.id.not_register) lateinit var vNotRegister: LinearLayout
    @BindView(R.id.register_via_sns) lateinit var vRegisterViaSNS: LinearLayout
    @BindView(R.id.switch_account) lateinit var vSwitchAccount: ConstraintLayout
    @BindView(R.id.change_device) lateinit var vChangeDevice: ConstraintLayout
    @BindView(R.id.register) lateinit var vRegister: ConstraintLayout
    @BindView(R.id.tv_user_code) lateinit var vUserCode: TextView
    @BindView(R.id.line_change_email) lateinit var vLineChangeEmail: View
    @BindView(R.id.line_switch_account) lateinit var vLineSwitchAccount: View

    /**
     * Holds at most one alert: showCopiedCodeMessage dismisses any earlier one before replacing
     * it, and onDestroy dismisses and clears it before the activity goes away.
     */
    private var dialog: AppDialog? = null

    /**
     * The fragment goes into the fl_account_info container, and onBackPressed gives it the first
     * chance to handle back.
     */
    override fun openPasswordChange(url: String, title: String) {
        addFragment(R.id.fl_account_info, PasswordChangeFragment.newInstance(url, title))
    }

    override fun injectDependencies() {
        injectModule(AccountInfoModule(this))
    }

    override fun getLayoutId() = R.layout.activity_account_info

    /**
     * Every clickable row uses this activity as its listener, so onClick must compare the view
     * with each field; a view registered here but missing from that when does nothing.
     */
    override fun setupViews() {
        vTitle.text = getString(R.string.title_account_info)
        vBack.setOnClickListener(this)
        vChangeEmailAddress.setOnClickListener(this)
        vChangePassword.setOnClickListener(this)
        vRegister.setOnClickListener(this)
        vSwitchAccount.setOnClickListener(this)
        vChangeDevice.setOnClickListener(this)
        vUserCode.setOnClickListener(this)
    }

    override fun attachView() {
        mvpPresenter.attach(this)
    }

    /**
     * Only results for REQUEST_CODE with RESULT_OK reload account info; a cancelled
     * AccountLoginActivity leaves the shown state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mvpPresenter.getAccountInfo()
        }
    }

    override fun onBackPressed() {
        if (!handleFragmentBack())
            super.onBackPressed()
    }

    override fun onClick(view: View?) {
        // Matches by reference against the bound views because all rows share this listener; the
        // view id is not consulted.
        when (view) {
            vBack -> onBackPressed()
            vChangePassword -> mvpPresenter.changePassword("https://account.example/account/password/new/app", getString(R.string.change_password_without_great_signal))
            vChangeEmailAddress -> mvpPresenter.changeEmail()
            vRegister -> mvpPresenter.registerAccount()
            vSwitchAccount -> mvpPresenter.switchAccount()
            vChangeDevice -> mvpPresenter.changeDevice()
            // Copies whatever vUserCode shows: the last value from showUserCode, or the layout's
            // initial text before that.
            vUserCode -> mvpPresenter.copyCodeToClipboard(this, vUserCode.text.toString())
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun showCopiedCodeMessage() {
        dialog?.dismiss()
        // The old dialog is dismissed first so repeated taps do not stack alerts; the new one is
        // requested as not cancelable.
        dialog = AppUtils.showAlertDialog(this,
                message = R.string.msg_copied_code_to_clipboard,
                positiveText = R.string.text_ok,
                cancelable = false)
    }

    override fun showUserCode(code: String) {
        vUserCode.text = code
    }

    override fun showEmailAddress(emailAddress: String) {
        // title_email_register is a format string with the address filling its placeholder.
        vEmailName.text = String.format(getString(R.string.title_email_register), emailAddress)
        vRegister.gone()
        vNotRegister.gone()
        vRegisterViaSNS.gone()
        vChangePassword.visible()
        vChangeEmailAddress.visible()
        vLineChangeEmail.visible()
        vLineSwitchAccount.visible()
        vRegisterViaEmail.visible()
    }

    /**
     * Hides every email and registration row, picks an icon and a label by snsType, then shows the
     * SNS block. For an snsType other than line, twitter or yahoojp the when matches nothing, so
     * vSNSId keeps its previous icon and text.
     */
    override fun showSnsAccount(account: AccountInfo) {
        vRegister.gone()
        vRegisterViaEmail.gone()
        vNotRegister.gone()
        vChangePassword.gone()
        vChangeEmailAddress.gone()
        vLineChangeEmail.gone()
        vLineSwitchAccount.gone()

        // Drawable ids are the SNS provider icons shown left of the SNS id label
        when (account.snsType) {
            "line" -> {
                // setBounds is required because setCompoundDrawables draws with the bounds already
                // set. If the lookup returns null, the non-safe let still runs and clears the left
                // drawable.
                ContextCompat.getDrawable(this, 2131231820)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.let {
                    vSNSId.setCompoundDrawables(it,
                            null,
                            null,
                            null)
                }
                vSNSId.setText(getString(R.string.title_account_line_id))
            }
            "twitter" -> {
                ContextCompat.getDrawable(this, 2131231822)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.let {
                    vSNSId.setCompoundDrawables(it,
                            null,
                            null,
                            null)
                }
                vSNSId.setText(getString(R.string.title_account_twitter_id))
            }
            "yahoojp" -> {
                ContextCompat.getDrawable(this, 2131231824)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.let {
                    vSNSId.setCompoundDrawables(it,
                            null,
                            null,
                            null)
                }
                vSNSId.setText(getString(R.string.title_account_yahoo_japan_id))
            }
        }
        // Runs for every snsType, including unmatched ones, so the name line is always filled.
        vSNSName.text = String.format(getString(R.string.title_name_sns_register), account.snsName)
        vRegisterViaSNS.visible()

    }

    override fun showLoading() {
        vMain.gone()
        vLoading.visible()
    }

    /**
     * Unlike the other two states, this one leaves vLineSwitchAccount untouched, so that line
     * keeps its previous visibility.
     */
    override fun showDefaultState() {
        vRegisterViaSNS.gone()
        vRegisterViaEmail.gone()
        vNotRegister.visible()
        vChangePassword.gone()
        vChangeEmailAddress.gone()
        vLineChangeEmail.gone()
        vRegister.visible()
    }

    override fun showContent() {
        vLoading.gone()
        vMain.visible()
    }

    /**
     * All four open methods share REQUEST_CODE, so onActivityResult cannot tell them apart and
     * refreshes after any of them returns OK.
     */
    override fun openSwitchAccount() {
        val intent = Intent(this, AccountLoginActivity::class.java)
        intent.putExtra(LOGIN_STATUS, SWITCH_ACCOUNT)
        launchForResult(intent, REQUEST_CODE)
    }

    override fun openChangeDevice() {
        val intent = Intent(this, AccountLoginActivity::class.java)
        intent.putExtra(LOGIN_STATUS, CHANGE_DEVICE)
        launchForResult(intent, REQUEST_CODE)
    }

    override fun openRegisterAccount() {
        val intent = Intent(this, AccountLoginActivity::class.java)
        intent.putExtra(LOGIN_STATUS, REGISTER_ACCOUNT)
        // Only the register flow adds FROM_REGISTER_ACCOUNT as true next to its status.
        intent.putExtra(FROM_REGISTER_ACCOUNT, true)
        launchForResult(intent, REQUEST_CODE)
    }

    override fun openChangeEmail() {
        val intent = Intent(this, AccountLoginActivity::class.java)
        intent.putExtra(LOGIN_STATUS, CHANGE_EMAIL)
        // Sends the formatted label set in showEmailAddress, so the value holds the
        // title_email_register text around the address, not the bare address.
        intent.putExtra(DATA, vEmailName.text.toString())
        launchForResult(intent, REQUEST_CODE)
    }
}

/**
 * Extra keys and status values put on the AccountLoginActivity intents; they are file-private, so
 * other files cannot refer to them.
 */
private const val LOGIN_STATUS = "login_status"
private const val REGISTER_ACCOUNT = "REGISTER_ACCOUNT"
private const val SWITCH_ACCOUNT = "SWITCH_ACCOUNT"
private const val CHANGE_DEVICE = "CHANGE_DEVICE"
private const val CHANGE_EMAIL = "CHANGE_EMAIL"
/**
 * A single request code for every launch from this screen, and the only one onActivityResult
 * reacts to.
 */
private const val REQUEST_CODE = 200
private const val FROM_REGISTER_ACCOUNT = "from_register_account"
private const val DATA = "data"
