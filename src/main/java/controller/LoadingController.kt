package controller

import app.AppContainer
import app.remote.api.AccountApi

/** Holds the account repository for the quest screens (the coin key is reset through it). */
class LoadingController {
    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi
}
