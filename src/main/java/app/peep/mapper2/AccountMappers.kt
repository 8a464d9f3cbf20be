package app.peep.mapper2

import app.model.ApiSettingsResult
import app.model.UserProfile
import vn.braronex.app.peep.api.dto.BonusMapDTO
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.HomeBannerDTO
import vn.braronex.app.peep.api.dto.LoginResponseDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.entity.Banner

/** The account in an answer that carries one user. */
fun UserResponse.toUserProfile(): UserProfile = requireNotNull(userDTO).toUser()

/** The bonus map detail of the answer of me/bonus_map, as it is stored. */
fun BonusMapDTO.toUserBonusList(): BonusMapDetailDTO? = bonusMapDetailDTO

/** The home banner; missing texts become "" and missing sizes 0. */
fun HomeBannerDTO.toBanner(): Banner =
    Banner(
        banner?.bannerKey ?: "",
        banner?.bannerUrl ?: "",
        banner?.bannerWidth ?: 0,
        banner?.bannerHeight ?: 0,
        banner?.type ?: "",
        banner?.linkUrl ?: "",
        banner?.deeplink ?: ""
    )

/** The signed-in user, and whether the account was newly created by this sign-in. */
fun LoginResponseDTO.toApiProductResult(): ApiSettingsResult =
    ApiSettingsResult(userDTO?.toUser(), ApiSettingsResult.RegisterStatus(metaDTO?.newlyCreated ?: false))
