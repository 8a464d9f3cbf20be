package app.detail

import app.mvp.View2

/** A detail screen that shows its loading state. */
interface DetailView : View2 {
    fun setLoading(loading: Boolean)
}
