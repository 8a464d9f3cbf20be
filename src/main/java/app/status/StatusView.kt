package app.status

import app.mvp.View2

/** A status screen whose load can fail. */
interface StatusView : View2 {
    fun onLoadFailed()
}
