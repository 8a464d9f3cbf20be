package app.mapping

import app.model.UserProfile
import app.peep.mapper2.toUser
import vn.braronex.app.peep.api.dto.InitialBonusDTO

/**
 * The account in the answer of me/initial_bonus.
 */
object UserMapper {
    fun map(response: InitialBonusDTO): UserProfile = requireNotNull(response.user).toUser()
}
