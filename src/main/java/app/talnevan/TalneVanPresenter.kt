/*
 * Declares the presenter calls for a detail tap and a more tap.
 */
package app.talnevan

import app.mvp.Presenter

interface TalneVanPresenter : Presenter<TalneVanView> {
    fun onNotificationDetailTapped(id: Int?)
    fun onMoreTapped()
}
