package vn.braronex.app.peep.api.entity

import java.util.Date

/**
 * Expiry situation of a time-limited story, as StoryExpiresView shows it: already expired, or
 * expiring on expireDate.
 */
sealed class AccountType {
    object Expired : AccountType()

    class PlanToExpire(@JvmField val expireDate: Date) : AccountType()
}
