package app.maintenance

import app.mvp.View2

/** Shows the maintenance notice the server sent; null title or body fall back to the defaults. */
interface MaintenanceView : View2 {
    fun showMaintenance(title: String?, body: String?)
}
