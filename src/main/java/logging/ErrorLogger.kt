package logging

import timber.log.Timber

/** Logs a caught error that the screen recovers from. */
object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        Timber.e(error)
    }
}
