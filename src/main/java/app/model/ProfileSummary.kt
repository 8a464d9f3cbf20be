package app.model

/** A user's summary, as a profile screen shows it. */
class ProfileSummary(@JvmField val user: UserProfile?)
