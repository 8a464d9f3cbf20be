/*
 * Builds invitations that carry the user's invite code and hands them to other apps. loadData
 * fetches the code in the background and stores it in inviteCode. Each invite call then builds an
 * Intent, parks it in pendingInvite and calls sendInvite at once. sendInvite starts the Intent and
 * clears it. The is…Available checks let the screen offer only channels that something on the
 * device can handle.
 */
package invite

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import app.mvp.BasePresenter
import app.mvp.View2
import app.prefs.LocalPrefs
import app.util.AppUtils
import app.util.AsyncRunner
import jp.peep.app.R

/** The invite screen; a failed load asks for a retry (isReady). */
interface FriendInviteView : View2

/**
 * Invitations with the user's invite code: by mail (or a contact picked from the contacts app),
 * LINE or Twitter. Each invite call prepares the message and sends it through that app.
 */
class FriendInvitePresenterImpl(context: Context) : BasePresenter<FriendInviteView>(context), FriendInvitePresenter {

    private val inviteApi = LocalPrefs()
    /**
     * Stays "" until loadData succeeds, so an invite made earlier carries an empty code in its
     * text.
     */
    @JvmField
    var inviteCode = ""
    /**
     * Holds at most one prepared Intent; sendInvite takes and clears it, so a second sendInvite
     * with no new invite call does nothing.
     */
    private var pendingInvite: Intent? = null

    private fun inviteText(): String = context.getString(R.string.invite_friend_message, inviteCode)

    /**
     * resolveActivity returns null when no installed activity matches the Intent, so this is false
     * when nothing could open it.
     */
    private fun canOpen(intent: Intent): Boolean = intent.resolveActivity(context.packageManager) != null

    override fun isMailAvailable(): Boolean = canOpen(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))

    override fun isContactAvailable(): Boolean = canOpen(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI))

    override fun isLineAvailable(): Boolean = AppUtils.isAppInstalled(context, LINE_PACKAGE)

    /**
     * Returns true with no check, since the tweet Intent is a plain https link.
     */
    override fun isTwitterAvailable(): Boolean = true

    override fun inviteByMail() {
        pendingInvite = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.title_invite_friend))
            .putExtra(Intent.EXTRA_TEXT, inviteText())
        sendInvite()
    }

    override fun inviteByContacts() {
        // Only opens the picker of email contacts; no invite text is attached to this Intent.
        pendingInvite = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI)
        sendInvite()
    }

    override fun inviteByLine() {
        // Uri.encode escapes the text so spaces, "&" or "?" in the message cannot break the query
        // string.
        pendingInvite = Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/msg/text/?" + Uri.encode(inviteText())))
        sendInvite()
    }

    override fun inviteByTwitter() {
        pendingInvite = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(inviteText())))
        sendInvite()
    }

    override fun loadData() {
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(inviteApi.fetchInviteCode()) {
                // A null code from the response becomes "", the same as before any load.
                it.onSuccess = { dto -> inviteCode = dto.code.orEmpty() }
                it.onError = { _, _ -> view?.isReady() }
                it.onComplete = { view?.hideLoading() }
            },
            disposables
        )
    }

    override fun sendInvite() {
        val intent = pendingInvite ?: return
        pendingInvite = null
        // The presenter holds a plain Context rather than an Activity, and starting an activity
        // from such a context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        const val LINE_PACKAGE = "jp.naver.line.android"
    }
}
