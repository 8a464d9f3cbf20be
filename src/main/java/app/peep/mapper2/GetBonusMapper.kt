package app.peep.mapper2

import app.peep.mapper.DateFormatter
import vn.braronex.app.peep.api.dto.GetBonusDTO
import vn.braronex.app.peep.api.entity.GetBonus

/**
 * Missing counts become 0, missing flags false and missing texts "". remainingTime counts the
 * milliseconds from now until resetsAt, and is 0 when resetsAt is absent or already past.
 */
fun GetBonusDTO.toGetBonus(): GetBonus = GetBonus(
    amount = bonusValue ?: 0,
    type = bonusType.orEmpty(),
    remainingCount = remainingCount ?: 0,
    enable = enable ?: false,
    remainingTime = resetsAt?.let { (DateFormatter.parse(it).time - System.currentTimeMillis()).coerceAtLeast(0L) } ?: 0L,
    tabImageUrl = tabImageUrl.orEmpty(),
    mainImageUrl = mainImageUrl.orEmpty(),
    recoveryFrequencyText = recoveryFrequencyText.orEmpty(),
    descriptionText = descriptionText.orEmpty(),
    buttonText = buttonText.orEmpty()
)
