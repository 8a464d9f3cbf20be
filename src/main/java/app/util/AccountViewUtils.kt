package app.util

import android.view.View
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Listener of a tab row's selection changes. */
interface HomeView : TabLayout.OnTabSelectedListener

fun addTabListener(tabLayout: TabLayout, listener: HomeView) {
    tabLayout.addOnTabSelectedListener(listener)
}

fun setOnViewClick(view: View, action: () -> Any?) {
    ViewClicks.setOnClick(view) { action() }
}

/** Keeps this subscription in [disposables], so it is disposed together with them. */
fun Disposable.track(disposables: CompositeDisposable) = addTo(disposables)

/** The ages a user can pick for the profile. */
val AGE_RANGE: List<Int>
    get() = DispatcherHolder.ageRange.toList()

/** The view is laid out below the status bar (its insets become its padding). */
fun applyFitsSystemWindow(activity: android.app.Activity, view: View) {
    view.fitsSystemWindows = true
    androidx.core.view.ViewCompat.requestApplyInsets(view)
}
