/*
 * Maps the user and meta JSON objects onto UserDTO and MetaDTO, with the annotations placed on the
 * backing fields.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class LoginResponseDTO(
        @field:SerializedName("user") val userDTO: UserDTO?,
        @field:SerializedName("meta") val metaDTO: MetaDTO?
)
