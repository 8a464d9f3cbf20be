/*
 * Builds the rows of a tester's debug screen and reacts to one bus event. On attach the presenter
 * subscribes to the shared event bus. getData reads the server address, stored token, app version
 * and device, and pushes them to the view as one list. handleEvent turns the maintenance event
 * into a call that opens the maintenance screen.
 */
package debuggermvp

import android.content.Context
import android.os.Build
import app.AppContainer
import app.event.EventBusHolder
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2
import io.reactivex.functions.Consumer
import model.DebuggerItem
import vn.braronex.app.peep.api.ApiClient

interface DebuggerView : View2 {
    fun showItems(items: List<DebuggerItem>)
    fun openMaintenance(title: String, message: String)
}

/** A debugger row was copied. */
interface DebuggerListener {
    fun showCopySuccess()
}

interface DebuggerPresenter : Presenter<DebuggerView> {
    fun getData()
}

/**
 * Lists what a tester needs (API server, session token, device, app version); the row
 * "maintenanceTesting" opens the maintenance screen when tapped (bus event 23).
 */
class DebuggerPresenterImpl(context: Context) : BasePresenter<DebuggerView>(context), DebuggerPresenter {

    override fun attachView(view: DebuggerView) {
        super.attachView(view)
        // Creates and publishes the shared holder on first use; a later attach finds it and
        // subscribes to the same bus.
        var holder = EventBusHolder.instance
        if (holder == null) {
            holder = EventBusHolder()
            EventBusHolder.instance = holder
        }
        disposables.add(holder.bus.subscribe(Consumer { handleEvent(it.key, it.data) }))
    }

    override fun getData() {
        val settings = AppContainer.accountApi
        // versionName may be null, which becomes an empty row value.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // With no view attached, the list is built and then dropped.
        view?.showItems(
            listOf(
                DebuggerItem("apiServer", ApiClient.baseUrlSetting() ?: ApiClient.DEFAULT_BASE_URL),
                DebuggerItem("token", app.callbacks.AppSettings(context).accessToken.orEmpty()),
                DebuggerItem("appVersion", version),
                DebuggerItem("device", "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"),
                DebuggerItem("maintenanceTesting", "maintenance")
            )
        )
    }

    override fun handleEvent(key: Int, data: Any?) {
        // data must be the Boolean true; false, null, or any other key leaves the screen as it is.
        if (key == 23 && data == true) view?.openMaintenance("maintenanceTesting", "maintenance")
    }
}
