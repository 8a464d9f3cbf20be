package app.mvp

/**
 * View of a screen whose presenter reports failed requests. A network failure is offered to the
 * view first; the presenter keeps a reload pending when the view did not show it.
 */
interface BaseView : View2 {

    /**
     * True when the screen showed the network error. Screens show it through isReady.
     */
    fun showNetworkError(): Boolean = isReady()
}
