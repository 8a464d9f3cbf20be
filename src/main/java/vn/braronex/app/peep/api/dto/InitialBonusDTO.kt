/*
 * Carries a nullable user record under the user key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class InitialBonusDTO(
    @SerializedName("user") val user: UserDTO?
)
