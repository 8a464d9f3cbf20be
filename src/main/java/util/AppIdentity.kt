package util

import appcontext.AppContextHolder

object AppIdentity {

    /** The package name of this app, which its store page is named by. */
    fun packageName(): String = AppContextHolder.appContext.packageName
}
