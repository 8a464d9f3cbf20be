/*
 * Shows a list of debugger entries and answers the adapter's copy and maintenance callbacks. The
 * presenter is a DebuggerPresenterImpl built with this activity, and this view is attached to it.
 * onCreate asks the presenter for data, and the presenter replies through showItems. showItems
 * wraps the list in a DebuggerAdapter that reports back here as its DebuggerListener. One alert
 * dialog reference is kept, so each copy confirmation replaces the last one and onDestroy can
 * dismiss it.
 */
package vn.braronex.app.peep.screen.debugger

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import debuggermvp.DebuggerListener
import debuggermvp.DebuggerPresenter
import debuggermvp.DebuggerPresenterImpl
import debuggermvp.DebuggerView
import app.choice.view.AppDialog
import jp.peep.app.R
import model.DebuggerItem
import app.util.AppUtils
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity

class DebuggerActivity : MvpActivity<DebuggerPresenter>(), DebuggerView, DebuggerListener {

    @BindView(R.id.cl_header) lateinit var vHeader: View
    @BindView(R.id.rv_debugger_info) lateinit var vRecyclerView: RecyclerView

    private var dialog: AppDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_debugger
    }

    @OnClick
    fun onBackClick() {
        // Sends the click through onBackPressed so handleBackPressed gets the first chance to
        // consume it.
        onBackPressed()
    }

    override fun onBackPressed() {
        // When handleBackPressed returns true the press is consumed; only otherwise does the
        // default back behaviour run.
        if (handleBackPressed()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData runs only after super.onCreate has returned.
        getPresenter().getData()
    }

    override fun onDestroy() {
        // The lateinit check keeps onDestroy from throwing if the views were never bound. Clearing
        // the adapter drops its listener reference back to this activity.
        if (::vRecyclerView.isInitialized) {
            vRecyclerView.adapter = null
        }
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun setupPresenter() {
        installPresenter(DebuggerPresenterImpl(this))
    }

    override fun attachPresenter() {
        getPresenter().attachView(this)
    }

    override fun setupViews() {
        vRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun showItems(items: List<DebuggerItem>) {
        // A new adapter is built on each call, so a second showItems replaces the whole list
        // instead of merging into it.
        vRecyclerView.adapter = DebuggerAdapter(items, this)
    }

    override fun openMaintenance(title: String, message: String) {
        val intent = Intent(this, MaintenanceActivity::class.java).apply {
            putExtra("title", title)
            putExtra("message", message)
        }
        launchScreen(intent, null)
    }

    override fun showCopySuccess() {
        // Dismissing first stops repeated copies from stacking dialogs, and the field then holds
        // only the newest one.
        dialog?.dismiss()
        dialog = AppUtils.showAlertDialog(this, R.string.debugger_copy_success, positiveText = R.string.text_ok)
    }
}
