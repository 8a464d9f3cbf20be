package app.peep.mapper2

import app.model.VideoAdCount
import vn.braronex.app.peep.api.dto.GetBonusDTO
import vn.braronex.app.peep.api.dto.VideoAdCountDTO

/**
 * Missing icon urls become "". A missing rent_chapter becomes a bonus with every value missing,
 * which maps like any other GetBonusDTO (0, false, "").
 */
fun VideoAdCountDTO.toVideoAdCount(): VideoAdCount = VideoAdCount(
    starHomeIconUrl = starHomeIconUrl.orEmpty(),
    rentalTicketHomeIconUrl = rentalTicketHomeIconUrl.orEmpty(),
    getBonus = getBonus.map { it.toGetBonus() },
    rentChapter = (rentChapter ?: GetBonusDTO(null, null, null, null, null, null, null, null, null, null)).toGetBonus()
)
