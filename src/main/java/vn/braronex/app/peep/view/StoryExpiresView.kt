package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.peep.dispatch.LambdaDispatcher2
import java.util.Calendar
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.AccountType
import vn.braronex.app.peep.api.entity.StoryExpiryState

/**
 * The expiry notice of a time-limited story on its cover: "available until M/D" while it counts
 * down, "no longer available" once expired, hidden otherwise. A tap hands the notice's title and
 * explanation to [listener].
 */
class StoryExpiresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface Listener {
        fun onInfoClicked(title: String?, message: String?)

        fun onShowDetail(title: String, message: String) = onInfoClicked(title, message)
    }

    @JvmField
    var listener: Listener? = null

    /** What the notice shows; null while there is nothing to show. */
    @JvmField
    var accountType: AccountType? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Every kind above 27 is this view's tap.
        val onTap = LambdaDispatcher2(this, 28)
        setOnClickListener { onTap.invoke(it) }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setData(state: StoryExpiryState) {
        when (state) {
            is StoryExpiryState.Countdown -> {
                accountType = AccountType.PlanToExpire(state.expireDate)
                val calendar = Calendar.getInstance()
                calendar.time = state.expireDate
                text = context.getString(
                    R.string.story_plan_to_expire_title,
                    (calendar.get(Calendar.MONTH) + 1).toString(),
                    calendar.get(Calendar.DAY_OF_MONTH).toString()
                )
                visibility = View.VISIBLE
            }
            is StoryExpiryState.Expired -> {
                accountType = AccountType.Expired
                text = context.getString(R.string.story_expired)
                visibility = View.VISIBLE
            }
            else -> {
                accountType = null
                visibility = View.GONE
            }
        }
    }
}
