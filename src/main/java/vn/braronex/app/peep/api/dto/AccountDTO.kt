/*
 * Gson-mapped account record of provider, email and SNS name, each null when its key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class AccountDTO(
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("sns_name")
    val snsName: String?
)
