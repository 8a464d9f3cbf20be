/*
 * On attach, subscribes to the shared event bus and pushes the stored account's favourite genres,
 * with the dark-mode flag as 1 or 0, to the view. Bus events reach handleEvent, where only id 36
 * triggers a view refresh.
 */
package app.onboarding

import android.content.Context
import app.AppContainer
import app.event.EventBusHolder
import eventbus.PresenterEventSource
import app.model.UserProfile
import app.mvp.BasePresenter

class GenreFavouritePresenterImpl(
  context : Context
) : BasePresenter<GenreFavouriteView>(context), GenreFavouritePresenter {
  private val settings = AppContainer.accountApi()

  override fun attachView(view : GenreFavouriteView) {
    this.view = view
    // The pages' steps (event 36: the genre page is done) come over the app's event bus.
    disposables.add((EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it }).bus.subscribe(PresenterEventSource(this)))

    // Without a stored account, nothing is shown.
    this.settings.getAccount()?.let { res : UserProfile ->
      val darkMode = this.settings.isDarkMode()
      this.view?.showGenreFavourites(darkMode = if (darkMode) 1 else 0, genreFavourites = res.favourites)
    }
  }

  override fun handleEvent(eventId : Int , data : Any?) {
    when (eventId) {
      36 -> {
        this.view?.onRefresh()
      }
    }
  }

}
