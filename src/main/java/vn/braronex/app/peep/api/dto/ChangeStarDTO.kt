package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * star is a non-nullable Int; plain class, so equality is by identity.
 */
class ChangeStarDTO(
    @field:JsonKey("star")
    val star: Int
)
