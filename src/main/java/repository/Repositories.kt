package repository

import app.AppContainer
import app.remote.api.AccountApi

/**
 * The reader's account repository under the names the chapter list and the reward-video screens
 * ask for it by; both are AppContainer's AccountApi.
 */
object Repositories {

    /** The signed-in reader's session (account, options, tokens). */
    @JvmStatic
    fun userSession(): AccountApi = AppContainer.accountApi()

    val accountRepo: AccountApi
        get() = AppContainer.accountApi()
}
