/*
 * Holds the subscription rows in a list that setItems replaces as a whole, and hands each row to a
 * SubscriptionHistoryViewHolder inflated from item_subscription_history.
 */
package vn.braronex.app.peep.screen.userprofile.subscriptionhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SubscriptionHistoryItem
import jp.peep.app.R

/** The user's subscription plans. */
class SubscriptionHistoryAdapter : RecyclerView.Adapter<SubscriptionHistoryViewHolder>() {
    private val items = ArrayList<SubscriptionHistoryItem>()

    fun setItems(list: List<SubscriptionHistoryItem>) {
        // Clearing before adding means each call replaces the rows rather than appending;
        // notifyDataSetChanged then rebinds every visible row.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubscriptionHistoryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_history, parent, false))

    override fun onBindViewHolder(holder: SubscriptionHistoryViewHolder, position: Int) = holder.bind(items[position])

    // The row tap callback's type
    /** Taps on a plan row. */
    interface Listener {
        fun onItemClick()
    }
}
