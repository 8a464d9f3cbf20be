/*
 * Sends a campaign code through CodeInputPresenter and shows what it reports back through the
 * CodeInputView callbacks. The send button hides the last invalid-code message and the keyboard,
 * then submits the trimmed text. A success clears the field and shows the message in the reward
 * crouton; an error opens the connection error dialog.
 */
package vn.braronex.app.peep.screen.userprofile.campaigncode

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.CodeInputPresenter
import app.dialog.CodeInputView
import app.imageload.ViewUtils
import app.util.AppUtils
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.CroutonView

/** Campaign code entry (My Page): the code is sent (POST me/code_campaigns) and the reward shown. */
class CampaignCodeActivity : MvpActivity<CodeInputPresenter>(), CodeInputView {

    lateinit var vLoading: View
    lateinit var cstrHeader: ConstraintLayout
    lateinit var lblTitle: TextView
    lateinit var vButtonSendCode: TextView
    lateinit var vCampaignCode: EditText
    lateinit var vCampaignCodeInvalid: TextView
    lateinit var vLayoutReward: CroutonView

    override fun getLayoutRes(): Int = R.layout.activity_campaign_code

    override fun createPresenter() {
        setPresenter(CodeInputPresenter(this))
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun initViews() {
        vButtonSendCode.setOnClickListener {
            ViewUtils.hide(vCampaignCodeInvalid)
            AppUtils.hideKeyboardFromView(this, vCampaignCode)
            presenter.submitCode(vCampaignCode.text.toString().trim())
        }
    }

    fun onClick(view: View) {
        // Only the back image closes the screen; any other view routed here does nothing.
        if (view.id == R.id.img_back) finish()
    }

    override fun showInvalidCode() {
        ViewUtils.show(vCampaignCodeInvalid)
    }

    override fun showSuccess(message: String) {
        // The field empties only on success; an invalid code stays in the field for editing.
        vCampaignCode.setText("")
        vLayoutReward.showMessage(message, false)
    }

    override fun onShowError(message: String) {
        AppUtils.showConnectionErrorDialogDefault(this, message)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    // The progress layout, as the Java dispatcher (CallbackDispatcher kind 16) names it.
    fun getVLayoutProgress(): View = vLoading
}
