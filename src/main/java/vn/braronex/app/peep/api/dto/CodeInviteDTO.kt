/*
 * Holds a nullable invite code string read from the "code" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CodeInviteDTO(
    @SerializedName("code")
    val code: String?,
)
