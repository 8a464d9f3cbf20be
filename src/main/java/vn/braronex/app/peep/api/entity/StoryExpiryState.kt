package vn.braronex.app.peep.api.entity

import java.util.Date

/**
 * Expiry of a time-limited story: none, counting down to expireDate, or expired.
 */
sealed class StoryExpiryState {
    object None : StoryExpiryState()

    class Countdown(@JvmField val expireDate: Date) : StoryExpiryState()

    object Expired : StoryExpiryState()
}
