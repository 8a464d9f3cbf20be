package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * peep is a non-nullable Int, unlike the optional fields elsewhere.
 */
class ChangePeepDTO(
    @field:JsonKey("peep")
    val peep: Int
)
