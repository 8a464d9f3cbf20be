package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both annotations use the field target, whereas the other DTOs here annotate constructor
 * parameters.
 */
class LoginResponseDTO(
        @field:JsonName("user") val userDTO: UserDTO?,
        @field:JsonName("meta") val metaDTO: MetaDTO?
)
