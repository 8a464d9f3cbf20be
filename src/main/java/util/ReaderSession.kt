package util

import app.AppContainer
import app.remote.api.AccountApi

/**
 * The reader's session: [store] is the account repository, which keeps the story marker still to
 * be saved on the server (the pending marker) across launches.
 */
object ReaderSession {
    @JvmField
    val store: AccountApi = AppContainer.accountApi()
}
