/*
 * Response wrapper whose "blocked_user" object maps to a nullable BlockedUserDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BlockUserResponseDTO(
        @field:SerializedName("blocked_user")
        val blockedUser: BlockedUserDTO?)
