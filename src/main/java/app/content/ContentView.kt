package app.content

import app.mvp.View2

/**
 * Adds a second pair of loading callbacks next to the ones inherited from View2.
 */
interface ContentView : View2 {

    fun showLoading2()

    fun hideLoading2()
}
