package app.tab

import app.mvp.View2

/** A tab page that reloads its content. */
interface TabView : View2 {
    fun reloadData()
}
