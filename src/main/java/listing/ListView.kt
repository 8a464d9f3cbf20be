package listing

import app.mvp.View2

/** A screen showing one list of items. */
interface ListView : View2 {
    fun showList(items: List<*>)
}
