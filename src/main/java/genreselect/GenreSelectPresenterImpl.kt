/*
 * Sends the picked genre to the account API, stores the returned user locally, logs the tutorial
 * event and posts a bus event that advances the tutorial. The requesting flag blocks a second
 * request until onComplete clears it. goToNextStep can also be called on its own, which moves on
 * without saving a genre.
 */
package genreselect

import android.content.Context
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import app.mvp.BasePresenter
import app.peep.mapper2.toUser
import app.remote.api.AccountApi
import app.result.ResultBuilder
import app.util.AnalyticsHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.entity.GenreFavourite

/**
 * The picked genre is sent as profile[genre] (PATCH me/profile). The updated user is stored and
 * event 36 moves the tutorial to its next page.
 */
class GenreSelectPresenterImpl(context: Context) : BasePresenter<GenreSelectView>(context), GenreSelectPresenter {

    @JvmField
    val userRepository: AccountApi = AppContainer.accountApi()

    private var requesting = false

    override fun selectGenre(genre: GenreFavourite) {
        if (requesting) return
        requesting = true
        view?.showLoading()
        val callback = ResultBuilder<UserResponse>()
        callback.onSuccess = { response ->
            val userDTO = response.userDTO
            // A response without a user moves nothing forward.
            if (userDTO != null) {
                // The local account is replaced by the mapped server user before the next step is
                // posted.
                userRepository.updateAccount(userDTO.toUser())
                AnalyticsHolder.firebaseAnalytics.logEvent("tutorial_genre_choice_select", null)
                goToNextStep()
            }
        }
        callback.onError = { code, message ->
            // No connection (1) or a timeout (408) shows the connection error.
            if (code == 1 || code == 408) {
                view?.isReady()
            } else {
                view?.showMessage(message)
            }
        }
        callback.onComplete = {
            requesting = false
            view?.hideLoading()
            view?.resetLoading()
        }
        // Only the genre id is given; the other four arguments are null.
        disposables.add(
            userRepository.uploadAvatar(null, null, null, null, genre.genreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    override fun goToNextStep() {
        // The shared bus is created and stored on first use, so the event is posted even when
        // nothing has set the holder yet, and later posts reuse the same bus.
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(36, null))
    }
}
