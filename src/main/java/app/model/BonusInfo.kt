package app.model

import vn.braronex.app.peep.api.entity.Bonus

/**
 * A bonus the bonus map offers for one step (e.g. filling in the profile in the tutorial).
 */
class BonusInfo(
    @JvmField
    val bonus: Bonus
)
