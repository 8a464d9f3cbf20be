package invite

import app.mvp.Presenter

/**
 * Invitations to friends by mail (or the contacts app), LINE and Twitter, with the invite code the
 * screen shares.
 */
interface FriendInvitePresenter : Presenter<FriendInviteView> {
    fun isMailAvailable(): Boolean
    fun isContactAvailable(): Boolean
    fun isLineAvailable(): Boolean
    fun isTwitterAvailable(): Boolean
    fun inviteByMail()
    fun inviteByContacts()
    fun inviteByLine()
    fun inviteByTwitter()

    /** Loads the invite code and the invite text. */
    fun loadData()

    /** Sends the invitation prepared by the last invite call. */
    fun sendInvite()
}
