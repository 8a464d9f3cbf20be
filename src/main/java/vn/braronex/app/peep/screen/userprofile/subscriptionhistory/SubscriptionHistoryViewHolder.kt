/*
 * Fills one subscription row. The views are looked up once, when the holder is created, and bind
 * writes the item's name, star line, renewal date and payment method into them.
 */
package vn.braronex.app.peep.screen.userprofile.subscriptionhistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SubscriptionHistoryItem
import jp.peep.app.R

/** One subscription plan: its name, its stars, its next renewal and how it is paid. */
class SubscriptionHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val vName: TextView = view.findViewById(R.id.tv_subscription_name)
    private val vStars: TextView = view.findViewById(R.id.tv_subscription_stars)
    private val vNextUpdate: TextView = view.findViewById(R.id.tv_subscription_next_update)
    private val vPayment: TextView = view.findViewById(R.id.tv_subscription_payment)

    fun bind(item: SubscriptionHistoryItem) {
        val context = itemView.context
        vName.text = item.displayName
        // An unlimited plan shows a fixed text and ignores the counts; otherwise the format string
        // receives stars, subscriptionStars and bonusStars, in that order.
        vStars.text = if (item.isUnlimitedReadable) context.getString(R.string.subscription_history_unlimited)
        else context.getString(R.string.subscription_history_stars, item.stars, item.subscriptionStars, item.bonusStars)
        vNextUpdate.text = context.getString(R.string.subscription_history_next_update, item.nextUpdateDate)
        vPayment.text = item.paymentMethod
    }

    companion object {
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }
}
