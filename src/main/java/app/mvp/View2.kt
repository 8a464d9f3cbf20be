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

  fun showEmptyState()
}
