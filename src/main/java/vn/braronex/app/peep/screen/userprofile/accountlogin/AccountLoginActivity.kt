/*
 * Signs a user in or registers an account with an e-mail and password, in the screen variant the
 * "login_status" extra asks for. loginStatus must be read from the extras before setupViews runs,
 * since setupViews and setupScreen branch on it. setupViews hides the LINE row and the step labels
 * in every mode, then lays out the chosen variant. submit checks only the fields that are visible
 * and then passes mode, e-mail and password to the LoginHolder presenter. The presenter answers
 * through showLoading, hideLoading, onLoginDone and showLoginError, and each dialog replaces any
 * dialog still open.
 */
package vn.braronex.app.peep.screen.userprofile.accountlogin

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.choice.view.AppDialog
import app.imageload.gone
import app.imageload.visible
import app.login.LoginHolder
import app.login.LoginScreen
import app.util.AppUtils
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.twitter.LoginTwitterActivity

/**
 * Signs in with an e-mail address and password, in the mode AccountInfoActivity opened it for
 * (extra "login_status"): REGISTER_ACCOUNT, SWITCH_ACCOUNT, CHANGE_DEVICE or CHANGE_EMAIL (extra
 * "data" is the current address). The views are bound by AccountLoginActivity_ViewBinding. Of
 * the SNS sign-ins, the Twitter row opens the Twitter sign-in page.
 */
class AccountLoginActivity : MvpActivity<LoginHolder>(), LoginScreen, View.OnClickListener {
    lateinit var vLoading: LinearLayout
    lateinit var vMain: RelativeLayout
    lateinit var vHeader: ConstraintLayout
    lateinit var vBack: ImageView
    lateinit var vTitle: TextView
    lateinit var vExplain: TextView
    lateinit var vLoginTitle: TextView
    lateinit var vSignUp: TextView
    lateinit var vTitleLoginWithSns: TextView
    lateinit var vLoginWithSns: LinearLayout
    lateinit var vLoginWithLine: LinearLayout
    lateinit var vLoginWithTwitter: LinearLayout
    lateinit var vLineTitle: TextView
    lateinit var vTwitterTitle: TextView
    lateinit var vTitleStep: TextView
    lateinit var vStep: TextView
    lateinit var vLine: View
    lateinit var vExplainChangeDevice: TextView
    lateinit var vPrecautionSwitchAccount: LinearLayout
    lateinit var vPrecautionChangeDevice: LinearLayout
    lateinit var vInputEmail: EditText
    lateinit var vEmailInvalid: TextView
    lateinit var vEmailConfirmInvalid: TextView
    lateinit var vEmailConfirmMismatched: TextView
    lateinit var vInputPassword: EditText
    lateinit var vPasswordInvalid: TextView
    lateinit var vChangeEmail: LinearLayout
    lateinit var vCurrentEmail: TextView
    lateinit var vInputEmailConfirm: EditText
    lateinit var yahooMailer: LinearLayout
    lateinit var yahooMailerTitle: TextView

    /**
     * Defaults to REGISTER_ACCOUNT when the extra is absent; an unknown value also falls to the
     * register screen in setupViews.
     */
    @JvmField
    var loginStatus = "REGISTER_ACCOUNT"

    private var dialog: AppDialog? = null

    override val layoutResId: Int
        get() = R.layout.activity_account_login

    override fun loadIntentExtras() {
        loginStatus = intent.getStringExtra("login_status") ?: loginStatus
    }

    override fun setupViews() {
        vBack.setOnClickListener(this)
        vSignUp.setOnClickListener(this)
        vLoginWithTwitter.setOnClickListener(this)
        vLoginWithLine.gone()
        vTitleStep.gone()
        vStep.gone()
        // CHANGE_EMAIL reuses the common setup, then shows the current address and hides the
        // password and the SNS rows. With the password hidden, submit skips its length check.
        when (loginStatus) {
            "SWITCH_ACCOUNT" -> setupScreen(R.string.account_login_title_switch, vPrecautionSwitchAccount)
            "CHANGE_DEVICE" -> setupChangeDeviceScreen()
            "CHANGE_EMAIL" -> {
                setupScreen(R.string.account_login_title_change_email, null)
                vCurrentEmail.text = intent.getStringExtra("data")
                vChangeEmail.visible()
                vInputPassword.gone()
                listOf(vTitleLoginWithSns, vLoginWithSns, vLine).forEach { it.gone() }
            }
            else -> setupScreen(R.string.account_login_title_register, null)
        }
    }

    /**
     * The explanation is made visible after setupScreen, which has just hidden it, so these two
     * calls must stay in this order.
     */
    fun setupChangeDeviceScreen() {
        setupScreen(R.string.account_login_title_change_device, vPrecautionChangeDevice)
        vExplainChangeDevice.visible()
    }

    /**
     * Hides every mode-specific panel before showing the one given, so at most one precaution
     * stays visible.
     */
    private fun setupScreen(titleId: Int, precaution: View?) {
        vTitle.setText(titleId)
        vLoginTitle.setText(titleId)
        vChangeEmail.gone()
        vExplainChangeDevice.gone()
        vPrecautionSwitchAccount.gone()
        vPrecautionChangeDevice.gone()
        precaution?.visible()
        // The e-mail is typed twice where a new address is given.
        if (loginStatus == "REGISTER_ACCOUNT" || loginStatus == "CHANGE_EMAIL") vInputEmailConfirm.visible() else vInputEmailConfirm.gone()
    }

    /**
     * Creates the LoginHolder presenter for this screen; attachPresenterView then attaches this
     * view to it.
     */
    override fun initBackButton() {
        setPresenter(LoginHolder(this))
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            vBack -> onBackPressed()
            vSignUp -> submit()
            // Starts the Twitter sign-in for a result under REQUEST_TWITTER.
            vLoginWithTwitter -> startActivityForResult(Intent(this, LoginTwitterActivity::class.java), REQUEST_TWITTER)
        }
    }

    /** The fields are checked first; each wrong one shows its message. */
    private fun submit() {
        val email = vInputEmail.text.toString().trim()
        val password = vInputPassword.text.toString().trim()
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val confirmShown = vInputEmailConfirm.visibility == View.VISIBLE
        val confirm = vInputEmailConfirm.text.toString().trim()
        val passwordShown = vInputPassword.visibility == View.VISIBLE
        // A hidden password counts as valid; a shown one needs at least 6 characters after
        // trimming, so "12345" fails.
        val passwordValid = !passwordShown || password.length >= 6
        // All messages are updated on every submit, so a corrected field loses its message even
        // while another field still fails.
        if (emailValid) vEmailInvalid.gone() else vEmailInvalid.visible()
        if (passwordValid) vPasswordInvalid.gone() else vPasswordInvalid.visible()
        val confirmValid = !confirmShown || confirm == email
        if (confirmValid) vEmailConfirmMismatched.gone() else vEmailConfirmMismatched.visible()
        if (emailValid && passwordValid && confirmValid) {
            presenter.submit(loginStatus, email, password)
        }
    }

    override fun showLoading() {
        vLoading.visible()
    }

    override fun hideLoading() {
        vLoading.gone()
    }

    override fun onLoginDone(messageId: Int) {
        dialog?.dismiss()
        // Not cancelable, so the screen leaves only through OK, which returns RESULT_OK to the
        // caller.
        dialog = AppUtils.showAlertDialog(this, message = messageId, positiveText = R.string.text_ok, cancelable = false,
            onPositiveClick = {
                setResult(Activity.RESULT_OK)
                finish()
            })
    }

    override fun showLoginError(message: String) {
        dialog?.dismiss()
        // The error dialog only closes; the screen stays open for another try.
        dialog = AppUtils.showAlertDialog(this, R.string.title_error, message, R.string.close)
    }

    override fun onDestroy() {
        // Dismissed so the dialog does not outlive the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        val ZERO_VALUE = 0

        /** The Twitter sign-in page's request. */
        const val REQUEST_TWITTER = 5
    }
}
