package app.mvp

interface View2 {

  fun showLoading()

  /**
   * BaseFragment inflates this layout as its root view.
   */
  fun getLayoutId(): Int

  fun isReady(): Boolean

  fun hideLoading()
  fun showMessage(message: String)

  /**
   * Shows a failed request's message. Screens that report errors override it.
   */
  fun showError(message: String?) {
  }

  fun showEmptyState()
}
