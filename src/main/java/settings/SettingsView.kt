package settings

import app.mvp.BaseView

/**
 * A settings screen.
 */
interface SettingsView : BaseView
