package app.shelf

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi

/** Presenter of the ticket shelf of [ticketType] ("gift" or "gacha"). */
class ShelfPresenter(context: Context, val ticketType: String) : BasePresenter<ShelfView>(context) {
    val userRepository: AccountApi = AppContainer.userRepository()
}
