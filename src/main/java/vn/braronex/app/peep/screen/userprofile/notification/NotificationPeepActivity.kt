/*
 * Lists notices in a RecyclerView, each row showing the item's title and publishDate and opening
 * its url on tap. NotificationPeepPresenter calls AppContainer.storyApi.listStoryCategories() and
 * shows the loading view while it waits. It passes the items to showNotifications, or the error
 * message to showError, and ties the request to its disposables. The activity starts the load from
 * loadData, which needs the presenter set in createPresenter.
 */
package vn.braronex.app.peep.screen.userprofile.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import app.imageload.ViewUtils
import app.model.NotificationItem
import app.mvp.BasePresenter
import app.mvp.View2
import app.util.AppUtils
import app.util.AsyncRunner
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity

interface NotificationPeepView : View2 {
    fun showNotifications(items: List<NotificationItem>)
}

/** Loads the notices (getNotificationPeep). */
class NotificationPeepPresenter(context: Context) : BasePresenter<NotificationPeepView>(context) {
    fun loadNotifications() {
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(AppContainer.storyApi.listStoryCategories()) {
                it.onSuccess = { items -> view?.showNotifications(items) }
                it.onError = { _, message -> view?.showError(message) }
                it.onComplete = { view?.hideLoading() }
            },
            disposables
        )
    }
}

/** News and notices of the service (My Page): title and date; a tap opens the notice's page. */
class NotificationPeepActivity : MvpActivity<NotificationPeepPresenter>(), NotificationPeepView {

    lateinit var vLoading: android.view.View
    lateinit var vHeader: android.view.View
    lateinit var vNotifications: RecyclerView

    override fun getLayoutRes(): Int = R.layout.activity_notification_peep

    override fun createPresenter() {
        setPresenter(NotificationPeepPresenter(this))
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun initViews() {
        vNotifications.layoutManager = LinearLayoutManager(this)
    }

    override fun loadData() {
        presenter.loadNotifications()
    }

    fun onClick() {
        finish()
    }

    override fun showNotifications(items: List<NotificationItem>) {
        // A new adapter for each answer, so every load replaces the whole list instead of adding
        // to it.
        vNotifications.adapter = Adapter(items)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun showError(message: String?) {
        // Errors go to the shared connection error dialog with the message from the failed
        // request.
        AppUtils.showConnectionErrorDialogDefault(this, message)
    }

    /**
     * Inner so the click can use the activity as the context for AppUtils.openUrl.
     */
    private inner class Adapter(private val items: List<NotificationItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * An anonymous holder with no fields; the row's views are found by id on each bind
         * instead.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_peep, parent, false)) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tv_notification_title).text = item.title
            holder.itemView.findViewById<TextView>(R.id.tv_notification_date).text = item.publishDate
            // Set on every bind so a recycled row opens the url of the notice it now shows.
            holder.itemView.setOnClickListener { AppUtils.openUrl(this@NotificationPeepActivity, item.url) }
        }
    }
}
