/*
 * Gson mapping of a "user_id" and "blocked_user_id" pair, both nullable Ints.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BlockedUserDTO(
		@field:SerializedName("user_id")
		val userId: Int?,

		@field:SerializedName("blocked_user_id")
		val blockedUserId: Int?)
