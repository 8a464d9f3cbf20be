package app.util

import android.content.Context
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Bonus

/**
 * Shared values of the profile and reward screens: the ages the profile picker offers, and the
 * title and message shown for a bonus earned by watching a reward video.
 */
class DispatcherHolder {

    companion object {
        /** The companion itself, read by Java callers under this name. */
        @JvmField val DEFAULT: Companion = this

        /** The ages offered by the profile age picker, youngest first. */
        @JvmField val ageRange: IntRange = 1..100

        /** Title and message for [bonus]: stars or rental tickets, with the amount received. */
        @JvmStatic
        fun getBonusMessage(context: Context, bonus: Bonus): Pair<String, String> {
            val message = context.getString(
                if (bonus.isStar()) R.string.msg_get_star_by_watch_movie_reward_success
                else R.string.msg_get_ticket_by_watch_movie_reward_success,
                bonus.amount.toString()
            )
            return Pair(context.getString(R.string.title_get_bonus_by_watch_movie_reward), message)
        }

        @JvmStatic
        fun formatBonus(context: Context, bonus: Bonus): Pair<String, String> = getBonusMessage(context, bonus)

        @JvmStatic
        fun bonusMessage(context: Context, bonus: Bonus): Pair<String, String> = getBonusMessage(context, bonus)
    }
}
