/*
 * Splits star counts into paid, free and trial, plus a nested WillExpireDTO read from will_expire;
 * every property is nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class StarDTO(
    @SerializedName("paid")
    val paid: Int?,
    @SerializedName("free")
    val free: Int?,
    @SerializedName("trial")
    val trial: Int?,
    @SerializedName("will_expire")
    val willExpire: WillExpireDTO?
)
