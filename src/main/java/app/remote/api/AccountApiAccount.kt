package app.remote.api

import app.model.UserProfile

/** The saved account ([AccountApi.getAccount]), in property form. */
val AccountApi.account: UserProfile?
    get() = getAccount()
