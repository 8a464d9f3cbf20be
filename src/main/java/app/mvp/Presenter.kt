/*
 * Contract for presenters: attach or detach a view and handle keyed events.
 */
package app.mvp

import android.content.pm.PackageManager

interface Presenter<V : View2> {
  fun attachView(v: V)

  @Throws(PackageManager.NameNotFoundException::class) fun handleEvent(key: Int, data: Any?)
  fun detachView()
}
