package settings

import android.content.Context
import app.mvp.BasePresenter

/**
 * Base of the presenter of a settings screen; ErrorCallback's default kind shows its failures and
 * ClickActionRunner kind 21 ends its loading.
 */
open class SettingsPresenter(context: Context) : BasePresenter<SettingsView>(context)
