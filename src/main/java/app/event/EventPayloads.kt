package app.event

import app.model.UserProfile

/** Payloads of the bus events. */
object EventPayloads {
    /** Event 0 (the user changed): the current user and whether the change came from this screen. */
    fun create(user: UserProfile, flag: Boolean): Pair<UserProfile, Boolean> = Pair(user, flag)
}
