/*
 * Holds the context, the attached view and the presenter's own subscriptions. attachView stores
 * the view, and detachView clears both.
 */
package app.mvp

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : View2> : Presenter<V> {

  @JvmField
  val context: Context
  @JvmField
  var view: V? = null
  @JvmField
  var disposables: CompositeDisposable = CompositeDisposable()

  constructor(context: Context) {
    this.context = context
  }

  override fun attachView(view: V) {
    this.view = view
  }

  override fun detachView() {
    // clear, unlike dispose, leaves the container usable after a later attachView.
    disposables.clear()
    view = null
  }

  @Throws(PackageManager.NameNotFoundException::class)
  override fun handleEvent(key: Int, data: Any?) {
  }
}
