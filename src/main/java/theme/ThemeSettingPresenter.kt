package theme

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2

/** Light or dark: follow the system, or always one of them. Stored by its index. */
enum class ThemeMode { SYSTEM, DARK, LIGHT }

interface ThemeSettingView : View2 {
    fun setThemeMode(themeMode: ThemeMode)
}

interface ThemeSettingPresenter : Presenter<ThemeSettingView> {
    fun onComponentReady(view: ThemeSettingView)
    fun saveThemeMode(themeMode: ThemeMode)
    fun loadThemeMode()
}

/** Presenter of the theme setting: the choice is kept in the settings ("theme_mode"). */
class ThemeSettingComponent(context: Context) : BasePresenter<ThemeSettingView>(context), ThemeSettingPresenter {

    private val settings = app.prefs.BaseSession().settings

    override fun onComponentReady(view: ThemeSettingView) {
        attachView(view)
    }

    override fun saveThemeMode(themeMode: ThemeMode) {
        settings.getPrefs().put("theme_mode", themeMode.ordinal)
    }

    override fun loadThemeMode() {
        view?.setThemeMode(settings.themeMode)
    }
}
