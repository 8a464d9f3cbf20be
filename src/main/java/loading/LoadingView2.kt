package loading

/**
 * A screen with a loading indicator.
 */
interface LoadingView2 {
    fun showLoading()

    fun hideLoading()
}
