/*
 * Request body that sends "blocked_user_id" as a nullable Int.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BlockUserRequestDTO(
        @field:SerializedName("blocked_user_id")
        val blockedUserId: Int?)
