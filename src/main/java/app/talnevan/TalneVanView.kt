/*
 * Declares the view call that opens the notification list.
 */
package app.talnevan

import app.mvp.View2

interface TalneVanView : View2 {
    fun openNotificationList()
}
