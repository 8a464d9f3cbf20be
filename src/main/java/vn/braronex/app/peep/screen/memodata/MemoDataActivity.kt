/*
 * Edits a memo in a single text field and saves it through MemoDataPresenter, which sets the title
 * and reports loading, errors and completion back through the view methods. A watcher limits the
 * trimmed memo to 100 characters by disabling the save button, and save sends the trimmed text.
 * The screen returns RESULT_OK only after the presenter calls finishWithResult.
 */
package vn.braronex.app.peep.screen.memodata

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import fq.MemoDataPresenter
import fq.MemoDataPresenterImpl
import fq.MemoDataView
import app.util.AppUtils
import app.util.ClickListener
import app.choice.view.AppDialog
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import app.imageload.ViewUtils

class MemoDataActivity : MvpActivity<MemoDataPresenter>(), MemoDataView {
	@BindView(R.id.main)
	lateinit var vMain: RelativeLayout

	@BindView(R.id.title)
	lateinit var vTitle: TextView

	@BindView(R.id.memo)
	lateinit var vMemo: EditText

	@BindView(R.id.save)
	lateinit var vSave: TextView

	@BindView(R.id.max_memo)
	lateinit var vMaxMemo: TextView

	@BindView(R.id.loading)
	lateinit var vLoading: View
	/**
	 * Holds the last dialog so it can be replaced or dismissed later.
	 */
	private var progressDialog: AppDialog? = null

	override fun getLayoutId(): Int {
		return R.layout.activity_memo_data
	}

	override fun attachView() {
		presenter.attachView(this)
	}

	override fun injectPresenter() {
		presenter = MemoDataPresenterImpl(this)
	}

	override fun setTitleText(title: String?) {
		vTitle.text = title
	}

	override fun showLoading() {
		ViewUtils.setVisible(vLoading)
	}

	override fun hideLoading() {
		ViewUtils.setInvisible(vLoading)
	}

	override fun showProgressDialog(message: String?) {
		// Any earlier dialog is dismissed before a new one is shown, so at most one is held at a
		// time.
		progressDialog?.dismiss()
		progressDialog = AppUtils.showConnectionErrorDialogDefault(this, null)
	}

	override fun finishWithResult() {
		setResult(Activity.RESULT_OK)
		closeScreen()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The presenter is used right after super.onCreate, so it must already be set by then.
		presenter.initWithIntent(intent)
	}

	override fun initViews() {
		vMemo.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				val editable = s?.toString() ?: ""
				// Only trimmed length counts, so 101 letters disable save while 100 letters with
				// spaces around them do not.
				if (editable.trim()
						.length > 100
				) {
					ViewUtils.setVisible(vMaxMemo)
					vSave.isEnabled = false
					// Half opacity marks the disabled save button.
					vSave.alpha = 0.5f
				} else {
					ViewUtils.setGone(vMaxMemo)
					vSave.isEnabled = true
					vSave.alpha = 1.0f
				}
			}

		})

		AppUtils.setupHideKeyboardOnTouch(this, vMain)

		vSave.setOnClickListener(object : ClickListener {
			override fun onClick(v: View?) {
				// The keyboard is hidden first, and the saved text is trimmed the same way the
				// limit check counts it.
				AppUtils.hideKeyboard(this@MemoDataActivity)
				presenter.saveMemo(vMemo.text.toString()
					.trim())
			}
		})
	}

	@OnClick(R.id.close)
	fun onCloseClicked() {
		closeScreen()
	}

	override fun onBackPressed() {
		if (handleBackPress()) {
			return
		}

		// Closing here sets no result, unlike finishWithResult.
		closeScreen()
	}

	override fun onDestroy() {
		// The dialog is dismissed before super.onDestroy so it does not outlive the activity
		// window.
		progressDialog?.dismiss()
		progressDialog = null
		super.onDestroy()
	}

	companion object {
	}
}
