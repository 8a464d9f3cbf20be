/*
 * Logs a throwable at error priority through Timber's planted trees.
 */
package logging

import timber.log.Timber

object AppLogger {

    fun logError(error: Throwable) {
        Timber.e(error)
    }
}
