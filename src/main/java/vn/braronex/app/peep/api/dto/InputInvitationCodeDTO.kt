/*
 * Nests a BodyDTO under the invite_code key; unlike the other DTOs here, this field is typed
 * non-null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class InputInvitationCodeDTO(
    @SerializedName("invite_code") val inviteCode: BodyDTO
)
