package request

import app.mvp.View2

/**
 * View of a screen that shows the list of items its presenter loads.
 */
interface RequestCallback : View2 {

    fun setItems(items: List<*>)
}
