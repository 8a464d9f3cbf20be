/*
 * Adapts the LifecycleCallback hooks to two lambdas: a cancel runs onConfirm and then reports
 * true, while readiness reports false.
 */
package app.callbacks2

import android.app.Activity
import weakcallback.LifecycleCallback

class ActivityTaskCallback(
  activity : Activity,
  private val onConfirm : () -> Unit,
  private val onResult : (Boolean) -> Unit
) : LifecycleCallback<Activity>(activity) {
  override fun onCancel(reference : Activity) {
    onConfirm()
    onResult(true)
  }

  override fun onReady(reference : Activity) {
    onResult(false)
  }
}
