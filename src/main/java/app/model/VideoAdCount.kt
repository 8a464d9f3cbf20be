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
)
