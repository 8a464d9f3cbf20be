package app.maintenance

import android.content.Context
import app.mvp.BasePresenter

/** Presenter that hands a server maintenance notice to its view. */
class MaintenancePresenter(context: Context) : BasePresenter<MaintenanceView>(context)
