/*
 * Shows a screen where the user types an invitation code and submits it, with a ProgressHolder it
 * creates as presenter and attaches itself to as the view. Tapping submit either shows an
 * empty-code alert, or shows the loading view and subscribes to the repository's fetchAccountByKey
 * for the code, adding that subscription to the holder's disposables. Each alert kind has its own
 * field, so a new alert dismisses the earlier one of the same kind, and onDestroyView dismisses
 * and clears all four. The blur view is set up over the root view in setupListeners and is turned
 * off in onPause and back on in onResume.
 */
package vn.braronex.app.peep.screen.userprofile.inputcode

import jp.peep.app.R
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.choice.view.AppDialog
import app.imageload.ViewUtils
import app.mvp.BaseFragment
import app.peep.dispatch.LambdaDispatcher
import app.util.AppUtils
import app.util.RxUtils
import butterknife.BindView
import butterknife.OnClick
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur as BlurRenderer
import progress.ProgressCallback
import progress.ProgressHolder

class InputCodeFragment : BaseFragment<ProgressHolder>(), ProgressCallback {
    /**
     * Time of the last accepted click, from elapsedRealtime; a click less than 1000 ms later is
     * dropped. Example: accepted at 5000, a tap at 5800 is ignored and a tap at 6000 is taken,
     * since 1000 is not below 1000.
     */
    var lastClickTime: Long = 0

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView
    @BindView(R.id.cl_main)
    lateinit var clMain: View
    @BindView(R.id.edt_code_input)
    lateinit var edtCodeInput: EditText
    @BindView(R.id.cl_header)
    lateinit var vHeader: View
    @BindView(R.id.v_loading)
    lateinit var loadingView: View
    /**
     * Each dialog field holds the alert of that kind now on screen, so it can be dismissed before
     * being replaced and again in onDestroyView.
     */
    private var messageDialog: AppDialog? = null
    private var successDialog: AppDialog? = null
    private var emptyCodeDialog: AppDialog? = null
    private var networkErrorDialog: AppDialog? = null

    override fun injectComponent() {
        setPresenter(ProgressHolder(requireContext()))
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_input_invitation_code
    }

    override fun setupListeners() {
        AppUtils.setupHideKeyboardOnTouch(activity as AppCompatActivity, clMain)
        // Blurs what lies behind blurView, using the root view as source and clearing each frame
        // with the root background; auto update redraws as that content changes. rootView is
        // force-unwrapped, so this must run once the view exists.
        blurView.setupWith(rootView as ViewGroup)
            .setFrameClearDrawable(rootView!!.background)
            .setBlurAlgorithm(BlurRenderer(context))
            .setBlurRadius(10f)
            .setBlurAutoUpdate(true)
    }

    @OnClick(R.id.img_back, R.id.btn_input_code)
    fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (v.getId()) {
            R.id.img_back -> {
                // onBackPressed is sent only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    getActivity()!!.onBackPressed()
                }
            }
            R.id.btn_input_code -> {
                val holder = presenter
                // The text is taken as typed with no trimming, so a code of only spaces passes the
                // empty check and is submitted.
                val inviteCode: String = edtCodeInput.getText().toString()
                if (inviteCode.isEmpty()) {
                    // Goes through the presenter's view reference, so nothing is shown if no view
                    // is attached.
                    holder.view?.showEmptyCodeError()
                } else {
                    holder.view?.showLoading()
                    // Submits the code; the result is handled by the presenter's callback
                    RxUtils.addTo(
                        RxUtils.subscribe(holder.repository.fetchAccountByKey(inviteCode), LambdaDispatcher(holder, 11)),
                        holder.disposables
                    )
                }
            }
        }
    }

    override fun showMessage(message: String) {
        if (messageDialog != null) {
            messageDialog!!.dismiss()
        }
        messageDialog = AppUtils.showAlertDialog(requireContext(),
            message = message,
            positiveText = R.string.text_ok)
    }

    override fun showSuccess() {
        if (successDialog != null) {
            successDialog!!.dismiss()
        }
        successDialog = AppUtils.showAlertDialog(requireContext(),
            message = R.string.msg_input_code_success,
            positiveText = R.string.text_ok)
    }

    override fun showEmptyCodeError() {
        // Focus moves to the field first so the user can retype after closing the alert.
        edtCodeInput.requestFocus()
        if (emptyCodeDialog != null) {
            emptyCodeDialog!!.dismiss()
        }
        emptyCodeDialog = AppUtils.showAlertDialog(requireContext(),
            message = R.string.err_code_empty,
            positiveText = R.string.text_ok)
    }

    /**
     * Shows the network-error alert, replacing any earlier one, and always returns true.
     */
    override fun isReady(): Boolean {
        if (networkErrorDialog != null) {
            networkErrorDialog!!.dismiss()
        }
        networkErrorDialog =
            AppUtils.showAlertDialog(requireContext(), message = R.string.msg_network_error_try_again_later, positiveText = R.string.text_ok)
        return true
    }

    override fun showLoading() {
        ViewUtils.show(loadingView)
    }

    override fun hideLoading() {
        ViewUtils.hide(loadingView)
    }

    /**
     * The blur is off while paused and turned back on in onResume.
     */
    override fun onPause() {
        super.onPause()
        blurView.setBlurEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
    }

    /**
     * Every dialog is dismissed and dropped before super, so no alert outlives the view.
     */
    override fun onDestroyView() {
        if (messageDialog != null) {
            messageDialog!!.dismiss()
        }
        messageDialog = null
        if (networkErrorDialog != null) {
            networkErrorDialog!!.dismiss()
        }
        networkErrorDialog = null
        if (successDialog != null) {
            successDialog!!.dismiss()
        }
        successDialog = null
        if (emptyCodeDialog != null) {
            emptyCodeDialog!!.dismiss()
        }
        emptyCodeDialog = null
        super.onDestroyView()
    }
}
