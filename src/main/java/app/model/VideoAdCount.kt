package app.model

import vn.braronex.app.peep.api.entity.GetBonus

/**
 * getBonus holds a list, while rentChapter holds a single GetBonus.
 */
data class VideoAdCount(
    val starHomeIconUrl:String,
    val rentalTicketHomeIconUrl:String,
    val getBonus: List<GetBonus>,
    val rentChapter:GetBonus
) {
    /** The bonus icon of the first (manga) top page. */
    val primaryNotice: String
        get() = starHomeIconUrl

    /** The bonus icon of the second (novel) top page. */
    val secondaryNotice: String
        get() = rentalTicketHomeIconUrl
}
