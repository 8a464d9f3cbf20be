package listing

import app.mvp.BaseView

/** A screen showing one list of items. */
interface ListView : BaseView {
    fun showList(items: List<*>)
}
