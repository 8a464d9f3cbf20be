/*
 * Shows the user's code in a label and acts as the view that UserCodePresenter drives through the
 * loading, code, title, toast, copy-options and copied-dialog callbacks. A long press on the code
 * label sends the label's current text to presenter.copyCode. At most one alert dialog is tracked
 * in a field, which is dismissed before it is replaced and again in onDestroy. The two invite
 * links add fragments into fl_invite, each with a back-stack entry.
 */
package vn.braronex.app.peep.screen.userprofile.usercode

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnLongClick
import app.choice.view.AppDialog
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usercode.CopyOptionsDialog
import usercode.UserCodePresenter
import usercode.UserCodeView
import app.util.AppUtils
import app.imageload.hide
import app.imageload.show
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.screen.userprofile.invitefriend.FriendInviteFragment
import vn.braronex.app.peep.screen.userprofile.inputcode.InputCodeFragment

class UserCodeActivity : MvpActivity<UserCodePresenter>(), UserCodeView {

    @BindView(R.id.cstr_header)
    lateinit var cstrHeader: ConstraintLayout

    @BindView(R.id.lbl_code)
    lateinit var lblCode: BoldTextView

    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView

    @BindView(R.id.loading_view)
    lateinit var loadingView: View

    /**
     * Holds only the alert shown by showCopiedDialog, so that dialog can be dismissed before a new
     * one opens and when the activity is destroyed. It is null while no alert is tracked.
     */
    var dialog: AppDialog? = null

    override fun hideLoading() {
        loadingView.hide()
    }

    override fun showCode(code: String?) {
        lblCode.setText(code)
    }

    override fun showLoading() {
        loadingView.show()
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * The default back behavior runs only when handleBackPress returns false.
     */
    override fun onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    @OnClick(R.id.img_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Waits the platform's short animation time, on the io scheduler, and then delivers to an
        // empty handler on the main thread. The subscription is kept in disposables.
        disposables.add(Observable.timer(resources.getInteger(android.R.integer.config_shortAnimTime).toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
        )
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that its window does not outlive the
        // activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    @OnLongClick(R.id.lbl_code)
    fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.lbl_code -> {
                presenter.copyCode(this, lblCode.getText().toString())
            }
        }
        // Returning true consumes the long press, so the view does not go on to deliver a normal
        // click.
        return true
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showCopyOptions() {
        showDialog(CopyOptionsDialog(this))
    }

    override fun showCopiedDialog() {
        dialog?.dismiss()
        // Any earlier alert was dismissed just above, so only the newest copied-code dialog stays
        // referenced. It cannot be cancelled from outside, so it closes only through its OK
        // button.
        dialog = AppUtils.showAlertDialog(
                this,
                message = R.string.msg_copied_code_to_clipboard,
                positiveText = R.string.text_ok,
                cancelable = false
        )
    }

    override fun showTitle() {
        this.lblTitle.setText(getString(R.string.user_code))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_get_user_code
    }

    // The invitation screens open over the user's code, on this screen's back stack (onBackPressed).
    override fun initViews() {
        findViewById<View>(R.id.lbl_invite_friend).setOnClickListener { openInvite(FriendInviteFragment()) }
        findViewById<View>(R.id.lbl_input_invite_code).setOnClickListener { openInvite(InputCodeFragment()) }
    }

    private fun openInvite(fragment: Fragment) {
        // The class's simple name serves both as the fragment tag and as the back-stack entry
        // name, for example "InputCodeFragment". Each tap adds a new instance.
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().add(R.id.fl_invite, fragment, tag).addToBackStack(tag).commit()
    }
}
