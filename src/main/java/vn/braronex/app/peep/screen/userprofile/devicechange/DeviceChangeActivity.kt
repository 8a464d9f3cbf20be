/*
 * Shows either a login form or an account view, chosen by whether the stored user profile has a
 * non-empty profileImageUrl. Each edit to the email or password field re-checks both fields and
 * turns the login label on or off. Tapping the label sends the trimmed credentials to the
 * presenter, whose result comes back through onLoginResult and swaps the forms. Presenter
 * callbacks drive the loading overlay, the retry and message dialogs, and the opening of the
 * password-change fragment. Every click listener shares one one-second debounce kept in
 * lastClickTime.
 */
package vn.braronex.app.peep.screen.userprofile.devicechange

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import jp.peep.app.R

import binding.DeviceChangePresenter
import app.binding.ObserverCallback
import app.binding.ObserverHolder
import app.callbacks2.ActivityCallbackListener
import app.choice.view.AppDialog
import app.model.ApiSettingsResult
import app.callbacks.AppSettings
import app.util.AppUtils
import app.imageload.ViewUtils

import butterknife.BindView

import message.MessageDialog

import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange.PasswordChangeFragment
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView

class DeviceChangeActivity : MvpActivity<DeviceChangePresenter>(), ObserverCallback, View.OnClickListener {
    override val layoutResId: Int
        get() = R.layout.activity_device_change

    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView

    @BindView(R.id.frl_main)
    lateinit var frlMain: FrameLayout

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView

    @BindView(R.id.cstr_login_form)
    lateinit var cstrLoginForm: ConstraintLayout

    @BindView(R.id.cstr_account_form)
    lateinit var cstrAccountForm: ConstraintLayout

    @BindView(R.id.txt_email)
    lateinit var txtEmail: EditText

    @BindView(R.id.txt_password)
    lateinit var txtPassword: EditText

    @BindView(R.id.lbl_login)
    lateinit var lblLogin: TextView

    @BindView(R.id.lbl_forgot_password)
    lateinit var lblForgotPassword: RegularTextView

    @BindView(R.id.cstr_header)
    lateinit var cstrHeader: ConstraintLayout

    @BindView(R.id.loading_view)
    lateinit var loadingView: View

    /**
     * Elapsed-realtime milliseconds of the last accepted click. It starts at 0, so the first click
     * after launch is never dropped.
     */
    private var lastClickTime: Long = 0

    /**
     * Holds the message dialog created by showMessage. Each call dismisses the old one before
     * replacing it, and onDestroy dismisses whatever is left.
     */
    private var errorDialog: AppDialog? = null

    /**
     * Holds the retry dialog from showErrorDialog, so at most one is tracked and onDestroy can
     * dismiss it.
     */
    private var alertDialog: AppDialog? = null

    @BindView(R.id.lbl_email)
    lateinit var lblEmail: BoldTextView

    @BindView(R.id.lbl_change_password)
    lateinit var lblChangePassword: BoldTextView

    override fun injectDependencies() {
        setPresenter(ObserverHolder(this))
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun onBackPressed() {
        // The activity closes only when popFragment reports that nothing was popped, so an open
        // password-change fragment is removed first.
        if (!popFragment())
            super.onBackPressed()
    }

    override fun initViews() {
        AppUtils.setupHideKeyboardOnTouch(this, frlMain)
        lblTitle.text = getString(R.string.title_device_change)
        val appSettings = AppSettings(this)
        val userProfile = appSettings.userProfile
        // The account view is chosen only when a profile exists and its profileImageUrl is
        // non-empty, and that same value is put into lblEmail.
        if (userProfile != null && userProfile.profileImageUrl.isNotEmpty()) {
            ViewUtils.hide(cstrLoginForm)
            ViewUtils.show(cstrAccountForm)
            lblEmail.text = userProfile.profileImageUrl
        } else {
            ViewUtils.show(cstrLoginForm)
            ViewUtils.hide(cstrAccountForm)
        }
        txtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val isEnabled = Patterns.EMAIL_ADDRESS.matcher(txtEmail.text.toString()).matches() && isPasswordValid(txtPassword.text.toString())
                setLoginEnabled(isEnabled)
            }
        })
        txtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val isEnabled = Patterns.EMAIL_ADDRESS.matcher(txtEmail.text.toString()).matches() && isPasswordValid(txtPassword.text.toString())
                setLoginEnabled(isEnabled)
            }
        })
        imgBack.setOnClickListener(this)
        lblForgotPassword.setOnClickListener(this)
        lblChangePassword.setOnClickListener(this)
    }

    private fun isPasswordValid(password: String): Boolean {
        // Length is counted after trimming, so "  12345 " counts as 5 characters and fails.
        return password.trim().length >= 6
    }

    private fun setLoginEnabled(enabled: Boolean) {
        // When disabled, the listener is removed as well as clickability, so onClick only sees
        // lblLogin while both fields are valid.
        if (enabled) {
            lblLogin.setOnClickListener(this)
            lblLogin.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            lblLogin.setOnClickListener(null)
            lblLogin.setTextColor(ContextCompat.getColor(this, R.color.colorBlackWithOpacity))
        }
        lblLogin.isClickable = enabled
    }

    override fun onClick(v: View) {
        // A tap less than 1000 ms after the last accepted one is ignored on every view. With taps
        // at 5000 and 5800 the second is dropped, while one at 6000 passes because the check is
        // strictly less-than.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        if (v == imgBack) {
            onBackPressed()
        } else if (v == lblForgotPassword) {
            // Both password links open the same address and differ only in the title passed along.
            presenter.openPasswordChange(PASSWORD_CHANGE_URL, getString(R.string.forgot_password_without_great_signal))
        } else if (v == lblLogin) {
            attemptLogin()
        } else if (v == lblChangePassword) {
            presenter.openPasswordChange(PASSWORD_CHANGE_URL, getString(R.string.change_password_without_great_signal))
        }
    }

    fun attemptLogin() {
        // Both values are trimmed, matching the trimmed length check that enabled the label.
        presenter.login(txtEmail.text.toString().trim(), txtPassword.text.toString().trim())
    }

    override fun onLoginResult(apiSettingsResult: ApiSettingsResult) {
        val userProfile = apiSettingsResult.user
        val status = apiSettingsResult.registerStatus
        // A result with no user changes nothing. A success message appears only when
        // registerStatus is present, and isRegister picks the register text over the login text.
        if (userProfile != null) {
            if (status != null) {
                val textId: Int
                if (status.isRegister) {
                    textId = R.string.msg_register_success
                } else {
                    textId = R.string.msg_login_success
                }
                MessageDialog(this).show(getString(textId))
            }
            ViewUtils.hide(cstrLoginForm)
            ViewUtils.show(cstrAccountForm)
            lblEmail.text = userProfile.profileImageUrl
        }
    }

    override fun showLoading() {
        ViewUtils.show(loadingView)
    }

    override fun hideLoading() {
        ViewUtils.hide(loadingView)
    }

    /**
     * Dismisses any earlier retry dialog before creating a new one, and always returns true.
     */
    override fun showErrorDialog(): Boolean {
        alertDialog?.dismiss()
        alertDialog = AppUtils.showRetryDialog(this, ActivityCallbackListener(this, 5))
        return true
    }

    /**
     * Both dialogs are dismissed and cleared before super.onDestroy, so neither stays attached to
     * the finished activity.
     */
    override fun onDestroy() {
        if (errorDialog != null) {
            errorDialog!!.dismiss()
            errorDialog = null
        }
        if (alertDialog != null) {
            alertDialog!!.dismiss()
            alertDialog = null
        }
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        if (errorDialog != null) {
            errorDialog!!.dismiss()
        }
        errorDialog = AppUtils.showAlertDialog(this, message, null, R.string.close, true)
    }

    /**
     * The fragment goes into the frl_device_change container, and a back press removes it through
     * popFragment.
     */
    override fun showPasswordChangeView(url: String?, title: String?) {
        val fragment = PasswordChangeFragment.newInstance(url, title)
        showFragment(R.id.frl_device_change, fragment)
    }

    companion object {

        @JvmField
        val DEFAULT_CODE = 0

        private val PASSWORD_CHANGE_URL = "https://app.example/account/password/new/app"
    }
}
