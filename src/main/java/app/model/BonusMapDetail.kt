package app.model

import vn.braronex.app.peep.api.entity.Bonus

/**
 * logins and initials are mutable ArrayLists, while comebackLogins is a read-only List.
 */
data class BonusMapDetail(
    val logins: ArrayList<Bonus>,
    val twitterShare: Bonus,
    val twitterFollow: Bonus,
    @JvmField
    val updateProfile: Bonus,
    val videoAdView: Bonus,
    val initials: ArrayList<Bonus>,
    val loginBonusConfig: LoginBonusConfig,
    val comebackLogins: List<Bonus>,
    val comebackLoginConfig: LoginBonusConfig
) {
    /** The bonuses granted with a new account ([initials]), already in the balance. */
    val receivedBonuses: List<Bonus>
        get() = initials
}
