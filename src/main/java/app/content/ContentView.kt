package app.content

import app.mvp.BaseView
import app.mvp.View2

/**
 * The maintenance screen: resetHud clears its loading HUD, getContent2 starts the app again.
 */
interface ContentView : BaseView {

    fun resetHud()

    fun getContent2()
}
