package mapper

import app.model.UserProfile

/** The account as the bus carries it: event 0 (account changed) takes the user and a flag. */
object ProfileMapper {

    /** The data of event 0: [user] and [flag] in this order, as BillingUtil posts it too. */
    @JvmStatic
    fun toEventData(user: UserProfile, flag: Boolean): List<Any> = listOf(user, flag)
}
