/*
 * Shows the terms screen: a title, a version label and rows that each open a web page or a contact
 * dialog. Each web row passes a URL and a localized title to perform().openWebPage, and the page
 * itself appears through this class's openWebPage override. The contact row opens a full-screen
 * dialog whose three choices send the codes 1, 2 and 3 to perform().onContactTypeSelected.
 * showEmailDialog maps those same codes to title and content strings for EmailDialog.
 * contributeDialog keeps the one open dialog so it can be replaced or dismissed on destroy.
 */
package vn.braronex.app.peep.screen.userprofile.term

import mail.EmailDialog
import android.view.View
import android.widget.TextView
import jp.peep.app.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.choice.view.AppDialog
import app.imageload.ViewUtils
import butterknife.BindView
import butterknife.OnClick
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView
import terms.TermComponent
import terms.TermPresenter
import terms.TermView

/**
 * Controller of the terms screen
 */
class TermActivity : MvpActivity<TermPresenter>(), TermView {
    // Define constant
    companion object {
        /**
         * Passed as both the title and content resource id in showEmailDialog when the type is not
         * 1, 2 or 3.
         */
        const val DEFAULT_VALUE = 0
    }

    // Bind view
    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView

    @BindView(R.id.lbl_version)
    lateinit var lblVersion: RegularTextView

    @BindView(R.id.cstr_header)
    lateinit var cstrHeader: ConstraintLayout

    @BindView(R.id.loading_view)
    lateinit var loadingView: View

    /**
     * Last contact dialog shown; null before the first one and after onDestroy.
     */
    var contributeDialog: AppDialog? = null

    /**
     * Init presenter
     */
    override fun bindPresenter() {
        // Hands this activity to perform() so later callbacks such as openWebPage and
        // showEmailDialog reach this screen.
        perform()
                .onComponentReady(this)

    }

    /**
     * Get Layout resource id to display screen view
     *
     * @return layout resource
     */
    override fun getLayoutId(): Int = R.layout.activity_term_other

    /**
     * Init dependency
     */
    override fun initDependencies() {
        bindComponent(TermComponent(this))
    }

    /**
     * Displays application version and title
     */
    override fun initViews() {
        lblTitle.text = getString(R.string.term_other)
        // The version text is a fixed literal put into the current_version format string, not read
        // from package info.
        lblVersion.text = String.format(getString(R.string.current_version), "3.80.1")
    }

    /**
     * Show loading view
     */
    override fun showLoading() {
        ViewUtils.show(loadingView)
    }

    /**
     * Hide loading view
     */
    override fun hideLoading() {
        ViewUtils.hide(loadingView)
    }

    /**
     * Click event
     */
    @OnClick(R.id.img_back,
            R.id.cstr_term,
            R.id.cstr_trade_law,
            R.id.cstr_about_us,
            R.id.cstr_policy,
            R.id.cstr_payment_law,
            R.id.cstr_contact_us)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> onBackPressed()
            // Only the URL and title differ between the web rows; all of them go through the same
            // openWebPage path.
            R.id.cstr_term -> perform().openWebPage("https://app.example/statics/terms",
                    getString(R.string.term))
            R.id.cstr_trade_law -> perform().openWebPage("https://app.example/statics/transaction",
                    getString(R.string.trade_law))
            R.id.cstr_about_us -> perform().openWebPage("https://company.example",
                    getString(R.string.about_company))
            R.id.cstr_policy -> perform().openWebPage("https://app.example/statics/privacy",
                    getString(R.string.privacy_policy))
            R.id.cstr_payment_law -> perform().openWebPage("https://app.example/statics/settlement",
                    getString(R.string.payment_law))
            R.id.cstr_contact_us -> {
                // Dismisses any earlier dialog first, so only one contact dialog stays open and
                // referenced.
                contributeDialog?.dismiss()
                AppDialog(this, R.style.DialogFullScreen, true).apply {
                    setContentView(R.layout.dialog_user_comment)
                    findViewById<TextView>(R.id.tv_contribute).setOnClickListener {
                        dismiss()
                        // These codes must match the type cases in showEmailDialog: 1 contribute,
                        // 2 report, 3 others.
                        perform().onContactTypeSelected(1)
                    }
                    findViewById<TextView>(R.id.tv_report).setOnClickListener {
                        dismiss()
                        perform().onContactTypeSelected(2)
                    }
                    findViewById<TextView>(R.id.tv_others).setOnClickListener {
                        dismiss()
                        perform().onContactTypeSelected(3)
                    }
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dismiss()
                    }
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    // The dialog is not cancelable, so back and outside taps do not close it; only
                    // its four buttons do, each by calling dismiss().
                    setCancelable(false)
                    show()
                }.also {
                    contributeDialog = it
                }
            }
        }
    }

    override fun onBackPressed() {
        // handleBackPressed gets the first chance; the default back only runs when it returns
        // false.
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Open web page
     */
    override fun openWebPage(url: String, title: String) {
        // Places an OthersFragment built from the URL and title into the frl_term container.
        showFragment(R.id.frl_term, OthersFragment.newInstance(url, title))
    }

    override fun onDestroy() {
        // Dismissing before super avoids leaking the dialog window past the destroyed activity.
        contributeDialog?.dismiss()
        contributeDialog = null
        super.onDestroy()
    }

    override fun showEmailDialog(email: String, type: Int) {
        val title: Int
        val content: Int
        // Example: type 2 picks the report bug title and content, while type 5 falls to else and
        // passes 0 for both ids.
        when (type) {
            3 -> {
                title = R.string.others_title
                content = R.string.email_content_others
            }
            1 -> {
                title = R.string.dialog_contribution_title
                content = R.string.email_content_contribute
            }
            2 -> {
                title = R.string.report_bug_title
                content = R.string.email_content_report_bug
            }
            else -> {
                title = DEFAULT_VALUE
                content = DEFAULT_VALUE
            }
        }
        EmailDialog.show(this, email, title, content)

    }

}
