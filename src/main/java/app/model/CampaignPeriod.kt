package app.model

/** A running campaign of a story: when it ends (a server date) and its message. */
data class CampaignPeriod(
    @JvmField val endDate: String,
    @JvmField val message: String
)
