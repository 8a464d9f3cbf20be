package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * bonusType is the only field, a non-null String with no default.
 */
class BonusTypeDTO(
    @b_2("bonus_type") val bonusType: String
)
