package app.model

/** The avatar image of the profile ([Profile.iconUrl]). */
val Profile.avatarUrl: String
    get() = iconUrl
