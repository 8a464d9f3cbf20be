package ds

import app.mvp.View2

/**
 * The screen that asks the user to accept push notifications.
 */
interface AcceptPushView : View2 {

    fun dismiss()
}
