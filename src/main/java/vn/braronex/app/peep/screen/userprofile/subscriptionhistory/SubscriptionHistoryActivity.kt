/*
 * Lists the user's subscription plans through a SubscriptionHistoryPresenterImpl that is created
 * with this activity as its view. setupViews finds the list, the empty text and the spinner, and
 * attaches the adapter. initData asks the presenter for data, and the SubscriptionHistoryView
 * methods below then show the rows, the empty text or a retry dialog.
 */
package vn.braronex.app.peep.screen.userprofile.subscriptionhistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.choice.view.AppDialog
import app.dialog.DialogViewAction
import app.imageload.gone
import app.imageload.visible
import app.model.SubscriptionHistoryItem
import app.util.AppUtils
import jp.peep.app.R
import subscription.SubscriptionHistoryPresenterImpl
import subscription.SubscriptionHistoryView
import vn.braronex.app.peep.mvp.MvpActivity

/** The user's subscription plans (My Page, purchase history of subscriptions). */
class SubscriptionHistoryActivity : MvpActivity<SubscriptionHistoryPresenterImpl>(), SubscriptionHistoryView {

    /**
     * Found in setupViews; the view methods below read these fields, so none of those methods may
     * run before setupViews.
     */
    private lateinit var vList: RecyclerView
    private lateinit var vEmpty: TextView
    private lateinit var vLoading: View
    private val adapter = SubscriptionHistoryAdapter()
    /**
     * The latest retry dialog, or null when none has been shown or after onDestroy.
     */
    private var dialog: AppDialog? = null

    override val layoutResId: Int
        get() = R.layout.activity_subscription_history

    override fun setupViews() {
        findViewById<TextView>(R.id.tv_subscription_title).setText(R.string.subscription_history_title)
        findViewById<View>(R.id.iv_subscription_back).setOnClickListener { onBackPressed() }
        vList = findViewById(R.id.rv_subscription_history)
        vEmpty = findViewById(R.id.tv_subscription_empty)
        vLoading = findViewById(R.id.v_subscription_loading)
        vList.layoutManager = LinearLayoutManager(this)
        vList.adapter = adapter
    }

    override fun initBackButton() {
        setPresenter(SubscriptionHistoryPresenterImpl(this))
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    override fun initData() {
        presenter.getData()
    }

    override fun showLoading() {
        vLoading.visible()
    }

    override fun hideLoading() {
        vLoading.gone()
    }

    override fun showHistory(items: List<SubscriptionHistoryItem>) {
        adapter.setItems(items)
        // An empty list still clears the adapter and then shows the empty text in place of rows.
        if (items.isEmpty()) vEmpty.visible() else vEmpty.gone()
    }

    override fun showLoadError() {
        // Any earlier retry dialog is dismissed first, so repeated failures leave one dialog on
        // screen; the one kept here is dismissed in onDestroy.
        dialog?.dismiss()
        dialog = AppUtils.showRetryDialog(this, DialogViewAction(this, 4))
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        val defaultValue = 0

        @JvmField
        val DEFAULT_VALUE = 0
    }
}
