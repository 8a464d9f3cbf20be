package app.onboarding

import app.remote.api.AccountApi

/** The tutorial's genre choice, as the callback of its profile update sees it. */
interface GenreSelectPresenter {
    val userRepository: AccountApi

    /** Moves the tutorial to its next page. */
    fun goToNextStep()
}
